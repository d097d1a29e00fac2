/*
 * Exposes MelsaTraAdapterModule.provideJsonAdapterFactory as a stateless Dagger Factory. Both get
 * and the static method call the module on every request.
 */
package app.di.adapters

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object MelsaTraJsonAdapterProvider : Factory<JsonAdapter.Factory> {
  public override fun `get`(): JsonAdapter.Factory = provideJsonAdapterFactory()

  /**
   * Returns the object itself because there is no per-instance state to create.
   */
  @JvmStatic
  public fun create(): MelsaTraJsonAdapterProvider = this

  @JvmStatic
  public fun provideJsonAdapterFactory(): JsonAdapter.Factory =
      Preconditions.checkNotNull(
          MelsaTraAdapterModule.provideJsonAdapterFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
