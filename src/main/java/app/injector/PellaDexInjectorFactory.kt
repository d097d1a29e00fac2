package app.injector

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

object PellaDexInjectorFactory : c_2<EventMappingSource> {

    /**
     * get() and provideInjector() return the same value, so either entry point can be used.
     */
    override fun get(): EventMappingSource {
        return provideInjector()
    }

    @JvmStatic
    fun create(): PellaDexInjectorFactory {
        // Returns the singleton itself.
        return PellaDexInjectorFactory
    }

    @JvmStatic
    fun provideInjector(): EventMappingSource {
        return e_2.b(
            AppInjectorProvider.eventMappingSource(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
