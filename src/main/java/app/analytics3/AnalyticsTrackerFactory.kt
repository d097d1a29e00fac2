package app.analytics3

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

/**
 * The object is its own factory, and create() returns this single instance.
 */
object AnalyticsTrackerFactory : c_2<EventMappingSource> {
    @JvmStatic
    fun create(): AnalyticsTrackerFactory = this

    @JvmStatic
    fun provideTracker(): EventMappingSource {
        // Asks AnalyticsModule on every call.
        return e_2.b(AnalyticsModule.provideEventMappingSource(), "Cannot return null from a non-@Nullable @Provides method")
    }

    override fun get(): EventMappingSource = provideTracker()
}
