package app.di3

import app.analytics.EventMappingSource

import mo0.c_2
import mo0.e_2

public class ServiceProvider(
  private val module: AppInjectorProvider
) : c_2<EventMappingSource>  {
  /**
   * get() and the static provide share one lookup on module, so both paths yield the same source.
   */
  override fun get(): EventMappingSource {
    return provide(module)
  }

  public companion object {
    @JvmStatic
    public fun create(module: AppInjectorProvider): ServiceProvider {
      return ServiceProvider(module)
    }

    public fun provide(module: AppInjectorProvider): EventMappingSource {
      return e_2.b(module.eventMappingSource(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
