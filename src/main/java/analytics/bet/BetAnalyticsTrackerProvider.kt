/*
 * Supplies BetAnalyticsTracker instances through the dagger.internal Provider interface, using a
 * wrapped provider of AnalyticsDispatcher. create wraps such a provider, and createTracker builds
 * a tracker directly from a dispatcher.
 */
package analytics.bet

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

internal class BetAnalyticsTrackerProvider(
    private val baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>
) :  Provider<BetAnalyticsTracker> {


    companion object {

        @JvmStatic
        fun create(
            baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>
        ): BetAnalyticsTrackerProvider {
            return BetAnalyticsTrackerProvider(baseAnalyticsManager)
        }

        fun createTracker(baseAnalyticsManager: AnalyticsDispatcher): BetAnalyticsTracker {
            return BetAnalyticsTracker(baseAnalyticsManager)
        }
    }

    /**
     * Each call asks the dispatcher provider again and returns a new tracker, so nothing is cached
     * here.
     */
    override fun get(): BetAnalyticsTracker {
        return createTracker(
            baseAnalyticsManager = baseAnalyticsManager.get()
        )
    }
}
