/*
 * Supplies an EventMappingSource through the Dagger Factory interface. It delegates to
 * AnalyticsModule and rejects a null result.
 */
package app.analytics3

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object AnalyticsTrackerFactory : Factory<EventMappingSource> {
    @JvmStatic
    fun create(): AnalyticsTrackerFactory = this

    @JvmStatic
    fun provideTracker(): EventMappingSource {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(AnalyticsModule.provideEventMappingSource(), "Cannot return null from a non-@Nullable @Provides method")
    }

    override fun get(): EventMappingSource = provideTracker()
}
