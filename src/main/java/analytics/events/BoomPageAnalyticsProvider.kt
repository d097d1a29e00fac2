/*
 * Builds a new BoomPageAnalytics on each get() call for Dagger-style injection. It takes the
 * dispatcher from the injected provider at that moment, not at construction.
 */
package analytics.events

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class BoomPageAnalyticsProvider(private val analyticsManagerProvider: Provider<AnalyticsDispatcher>) :
    dagger.internal.Factory<BoomPageAnalytics> {
    override fun get(): BoomPageAnalytics = createAnalytics(analyticsManagerProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(analyticsManagerProvider: Provider<AnalyticsDispatcher>): BoomPageAnalyticsProvider {
            return BoomPageAnalyticsProvider(analyticsManagerProvider)
        }

        // get() calls this, and code that already holds a dispatcher can call it directly.
        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): BoomPageAnalytics {
            return BoomPageAnalytics(baseAnalyticsManager)
        }
    }
}
