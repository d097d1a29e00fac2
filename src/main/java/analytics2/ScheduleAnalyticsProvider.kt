/*
 * Dagger factory that builds a new ScheduleAnalytics on each get, reading the dispatcher from the
 * injected provider at that moment.
 */
package analytics2

import analytics7.AnalyticsDispatcher

class ScheduleAnalyticsProvider(private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>) :
    dagger.internal.Factory<ScheduleAnalytics> {
    override fun get(): ScheduleAnalytics {
        return createScheduleAnalytics(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>): ScheduleAnalyticsProvider {
            return ScheduleAnalyticsProvider(baseAnalyticsManager)
        }

        /**
         * Builds the tracker from a dispatcher already in hand, skipping the provider; get uses
         * this same path.
         */
        fun createScheduleAnalytics(baseAnalyticsManager: AnalyticsDispatcher): ScheduleAnalytics {
            return ScheduleAnalytics(baseAnalyticsManager)
        }
    }
}
