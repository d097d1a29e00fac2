/*
 * Dagger factory that supplies an EventMappingSource from the given AppModule and rejects a null
 * result with the given message.
 */
package app.di5

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ProviderFactory(
  private val module: AppModule,
) : Factory<EventMappingSource> {
  /**
   * Each call asks the module again; no instance is cached here.
   */
  override fun get(): EventMappingSource {
    return provide(module)
  }

  public companion object {
    @JvmStatic
    public fun create(module: AppModule): ProviderFactory = ProviderFactory(module)

    public fun provide(module: AppModule): EventMappingSource =
        Preconditions.checkNotNull(
          module.eventMappingSource(),
          "Cannot return null from a non-@Nullable @Provides method",
        )
  }
}
