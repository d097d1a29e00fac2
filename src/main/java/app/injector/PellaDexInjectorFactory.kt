/*
 * Supplies an EventMappingSource to Dagger: get() calls provideInjector(), which fetches it from
 * AppInjectorProvider, and create() returns this same object.
 */
package app.injector

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object PellaDexInjectorFactory : Factory<EventMappingSource> {

    override fun get(): EventMappingSource {
        return provideInjector()
    }

    @JvmStatic
    fun create(): PellaDexInjectorFactory {
        return PellaDexInjectorFactory
    }

    @JvmStatic
    fun provideInjector(): EventMappingSource {
        // A null source throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            AppInjectorProvider.eventMappingSource(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
