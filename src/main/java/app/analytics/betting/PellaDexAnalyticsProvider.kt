package app.analytics.betting

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class PellaDexAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
) : Factory<PellaDexAnalytics> {

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): PellaDexAnalyticsProvider {
            return PellaDexAnalyticsProvider(baseAnalyticsManager)
        }

        public fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): PellaDexAnalytics {
            return PellaDexAnalytics(baseAnalyticsManager)
        }
    }

    /**
     * Each call builds a new PellaDexAnalytics from whatever dispatcher the provider returns at
     * that moment. Nothing is cached.
     */
    override fun get(): PellaDexAnalytics {
        return createAnalytics(baseAnalyticsManager.get())
    }
}
