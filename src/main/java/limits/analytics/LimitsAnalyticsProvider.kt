/*
 * Builds LimitsAnalytics in the Dagger factory style. create wraps a dispatcher provider, and each
 * get call takes a dispatcher from that provider and builds a new LimitsAnalytics, so no instance
 * is cached here.
 */
package limits.analytics

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provide the limits and budget analytics
 */
class LimitsAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<LimitsAnalytics> {

    override fun get(): LimitsAnalytics = createAnalytics(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): LimitsAnalyticsProvider {
            return LimitsAnalyticsProvider(baseAnalyticsManager)
        }

        // Builds the analytics directly from a dispatcher, without going through a Provider.
        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): LimitsAnalytics {
            return LimitsAnalytics(baseAnalyticsManager)
        }
    }
}
