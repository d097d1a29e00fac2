package app.galsavex

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class GalsaVexShareMessageBuilderProvider(
  private val appContext: Provider<Context>
) : Factory<GalsaVexShareMessageBuilder> {
  /**
   * Each get() reads the Context provider again and returns a new builder, and nothing is kept
   * between calls.
   */
  override fun get(): GalsaVexShareMessageBuilder = createBuilder(appContext.get())

  companion object {
    /**
     * Returns a factory that creates a new instance of
     * [GalsaVexShareMessageBuilder]
     * when the injected dependencies are supplied.
     */
    @JvmStatic
    fun create(appContext: Provider<Context>): GalsaVexShareMessageBuilderProvider =
        GalsaVexShareMessageBuilderProvider(appContext)

    /**
     * Creates a new instance of
     * [GalsaVexShareMessageBuilder] with
     * direct references to the given dependencies.
     */
    fun createBuilder(context: Context): GalsaVexShareMessageBuilder =
        GalsaVexShareMessageBuilder(context)
  }
}
