/*
 * Factory that produces the EventMappingSource from the given AppInjectorProvider on each get
 * call, holding no cache of its own.
 */
package app.di3

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ServiceProvider(
  private val module: AppInjectorProvider
) : Factory<EventMappingSource>  {
  override fun get(): EventMappingSource {
    return provide(module)
  }

  public companion object {
    @JvmStatic
    public fun create(module: AppInjectorProvider): ServiceProvider {
      return ServiceProvider(module)
    }

    public fun provide(module: AppInjectorProvider): EventMappingSource {
      // Rejects a null result from the module with the message below rather than returning it.
      return Preconditions.checkNotNull(module.eventMappingSource(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
