/*
 * Builds SportsAnalyticsTracker instances for Dagger, taking the dispatcher from its Provider on
 * each get call. The create method wraps a Provider in a new factory, and createSportsTracker
 * builds the tracker directly from a dispatcher.
 */
package app.analytics3

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class SportsAnalyticsTrackerProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<SportsAnalyticsTracker> {

    override fun get(): SportsAnalyticsTracker {
        // Each call builds a new tracker, and nothing is cached here.
        return createSportsTracker(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): SportsAnalyticsTrackerProvider {
            return SportsAnalyticsTrackerProvider(baseAnalyticsManager)
        }

        fun createSportsTracker(baseAnalyticsManager: AnalyticsDispatcher): SportsAnalyticsTracker {
            return SportsAnalyticsTracker(baseAnalyticsManager)
        }
    }
}
