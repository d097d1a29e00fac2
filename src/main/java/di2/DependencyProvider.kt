/*
 * Dagger factory singleton that supplies the EventMappingSource from AnalyticsModule. Both get and
 * create lead to provideValue, which throws if the module returns null.
 */
package di2

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object DependencyProvider: Factory<EventMappingSource> {
    override fun get(): EventMappingSource = provideValue()

    @JvmStatic
    fun create(): DependencyProvider = this

    @JvmStatic
    fun provideValue(): EventMappingSource = Preconditions.checkNotNull(AnalyticsModule.eventMappingSource(), "Cannot return null from a non-@Nullable @Provides method")
}
