package app.analytics6

import analytics7.AnalyticsDispatcher

class MultichanceSheetAnalyticsProvider(
    private val baseAnalyticsManager: vq0.a_2<AnalyticsDispatcher>,
) : mo0.c_2<app.analytics6.MultichanceSheetAnalytics> {
    /**
     * Each get builds a new tracker around the dispatcher resolved at that call.
     */
    override fun get(): app.analytics6.MultichanceSheetAnalytics =
        createAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: vq0.a_2<AnalyticsDispatcher>): app.analytics6.MultichanceSheetAnalyticsProvider {
            return MultichanceSheetAnalyticsProvider(baseAnalyticsManager)
        }

        // Direct construction for callers that already hold a dispatcher.
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
        ): app.analytics6.MultichanceSheetAnalytics {
            return MultichanceSheetAnalytics(baseAnalyticsManager)
        }
    }
}
