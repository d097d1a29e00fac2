package app.analytics3

import analytics7.AnalyticsDispatcher
import mo0.c_2
import vq0.a_2

class SportsAnalyticsTrackerProvider(
    private val baseAnalyticsManager: a_2<AnalyticsDispatcher>
) : c_2<SportsAnalyticsTracker> {

    /**
     * Every get() builds a new tracker, so no instance is shared between callers.
     */
    override fun get(): SportsAnalyticsTracker {
        return createSportsTracker(baseAnalyticsManager.get())
    }

    companion object {
        /**
         * Only wraps the provider. The dispatcher is not read until get().
         */
        @JvmStatic
        fun create(baseAnalyticsManager: a_2<AnalyticsDispatcher>): SportsAnalyticsTrackerProvider {
            return SportsAnalyticsTrackerProvider(baseAnalyticsManager)
        }

        fun createSportsTracker(baseAnalyticsManager: AnalyticsDispatcher): SportsAnalyticsTracker {
            return SportsAnalyticsTracker(baseAnalyticsManager)
        }
    }
}
