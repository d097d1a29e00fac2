/*
 * Dagger-style factory that builds a new SearchAnalytics on each get call, taking the dispatcher
 * from its Provider at that moment. The companion's create wraps a Provider, while
 * createSearchAnalytics builds directly from a dispatcher already in hand.
 */
package app.analytics.search

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class SearchAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<SearchAnalytics> {
    companion object SearchAnalyticsProviderFactory {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>
        ): SearchAnalyticsProvider {
            return SearchAnalyticsProvider(baseAnalyticsManager)
        }

        fun createSearchAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher
        ): SearchAnalytics {
            return SearchAnalytics(baseAnalyticsManager)
        }
    }

    override fun get(): SearchAnalytics {
        return SearchAnalyticsProviderFactory.createSearchAnalytics(baseAnalyticsManager.get())
    }
}
