/*
 * Supplies MatchPageAnalytics through Dagger's Provider interface: get resolves the
 * AnalyticsDispatcher from the wrapped provider on each call and builds a new tracker, while
 * create and createAnalytics build the provider or the tracker directly.
 */
package app.analytics.matchpage

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class MatchPageAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
) : dagger.internal.Provider<MatchPageAnalytics> {

    override fun get() = createAnalytics(
        baseAnalyticsManager = baseAnalyticsManager.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>,
        ) = MatchPageAnalyticsProvider(baseAnalyticsManager)

        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
        ) = MatchPageAnalytics(baseAnalyticsManager)

    }

}
