package analytics2

import analytics7.AnalyticsDispatcher

class ScheduleAnalyticsProvider(private val baseAnalyticsManager: vq0.a_2<AnalyticsDispatcher>) :
    mo0.c_2<ScheduleAnalytics> {
    /**
     * Each get() fetches the dispatcher and builds a new ScheduleAnalytics; no instance is cached
     * here.
     */
    override fun get(): ScheduleAnalytics {
        return createScheduleAnalytics(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: vq0.a_2<AnalyticsDispatcher>): ScheduleAnalyticsProvider {
            return ScheduleAnalyticsProvider(baseAnalyticsManager)
        }

        fun createScheduleAnalytics(baseAnalyticsManager: AnalyticsDispatcher): ScheduleAnalytics {
            return ScheduleAnalytics(baseAnalyticsManager)
        }
    }
}
