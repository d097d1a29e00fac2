/*
 * Supplies the EventMappingSource from SearchModule to Dagger. get() asks the module again on
 * every call, with no caching here.
 */
package app.search.di

import app.analytics.EventMappingSource

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Uses value from SearchModule.
 */
class SearchServiceProvider(private val module: SearchModule) : Provider<EventMappingSource> {
    override fun get(): EventMappingSource {
        return provideService(module)
    }

    companion object {
        @JvmStatic
        fun create(module: SearchModule): SearchServiceProvider {
            return SearchServiceProvider(module)
        }

        fun provideService(module: SearchModule): EventMappingSource {
            // If searchService() returns null, checkNotNull throws with this message instead of
            // passing null on.
            return Preconditions.checkNotNull(module.searchService(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
