/*
 * Supplies TopPlayerAnalytics through a Dagger provider, building a new instance on each get call.
 * The dispatcher is pulled from its own provider at that moment, not when this provider is
 * constructed.
 */
package app.analytics5

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class TopPlayerAnalyticsProvider(private val baseAnalyticsManager: Provider<AnalyticsDispatcher>) :
    dagger.internal.Provider<TopPlayerAnalytics> {

    override fun get(): TopPlayerAnalytics = createAnalytics(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>) = TopPlayerAnalyticsProvider(
            baseAnalyticsManager
        )

        // Builds the tracker straight from a dispatcher; get delegates here.
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher
        ): TopPlayerAnalytics =
            TopPlayerAnalytics(baseAnalyticsManager)
    }
}
