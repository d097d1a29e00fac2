package documents.di

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

object CoreDependencyProvider : c_2<EventMappingSource> {
    @JvmStatic
    fun getInstance(): CoreDependencyProvider = this

    /**
     * Every call reaches AnalyticsModule again; this object caches nothing.
     */
    override fun get(): EventMappingSource = provideDependency()

    @JvmStatic
    fun provideDependency(): EventMappingSource = e_2.b(AnalyticsModule.provideEventMappingSource(), "Cannot return null from a non-@Nullable @Provides method")
}
