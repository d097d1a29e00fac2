/*
 * A stateless singleton factory hands out the EventMappingSource built by AnalyticsModule and
 * fails fast if that method returns null.
 */
package documents.di

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object CoreDependencyProvider : Factory<EventMappingSource> {
    @JvmStatic
    fun getInstance(): CoreDependencyProvider = this

    override fun get(): EventMappingSource = provideDependency()

    /**
     * Throws with the given message instead of passing a null on.
     */
    @JvmStatic
    fun provideDependency(): EventMappingSource = Preconditions.checkNotNull(AnalyticsModule.provideEventMappingSource(), "Cannot return null from a non-@Nullable @Provides method")
}
