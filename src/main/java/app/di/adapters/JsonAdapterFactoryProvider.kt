/*
 * Exposes the polymorphic factory of InAppMessageAdapterModule as a Dagger Factory. Each get
 * builds a fresh factory, because the module function constructs a new chain per call.
 */
package app.di.adapters

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object JsonAdapterFactoryProvider : Factory<JsonAdapter.Factory> {
  public override fun `get`(): JsonAdapter.Factory = provideJsonAdapterFactory()

  @JvmStatic
  public fun create(): JsonAdapterFactoryProvider = this

  /**
   * checkNotNull throws NullPointerException with this message if the module ever hands back null.
   */
  @JvmStatic
  public fun provideJsonAdapterFactory(): JsonAdapter.Factory =
      Preconditions.checkNotNull(
          InAppMessageAdapterModule.provideJsonAdapterFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
