/*
 * Dagger factory that produces a BannerViewStateMapper from a provided Context.
 */
package galsavex.ui.banner

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BannerViewStateMapperProvider(
  private val appContext: Provider<Context>
) : Factory<BannerViewStateMapper> {
  /**
   * Resolves the Context on each call and builds a fresh mapper, so no instance is shared between
   * calls.
   */
  override fun `get`(): BannerViewStateMapper = newInstance(appContext.get())
  public companion object {
    @JvmStatic
    public fun create(appContext: Provider<Context>): BannerViewStateMapperProvider =
        BannerViewStateMapperProvider(appContext)

    public fun newInstance(appContext: Context): BannerViewStateMapper = BannerViewStateMapper(appContext)
  }
}
