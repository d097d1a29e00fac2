package app.analytics8

import analytics7.AnalyticsDispatcher
import galsavex.ui.banner.Provider

class ExclusionAnalyticsProvider(
    private val baseAnalyticsManager: inject.Provider<AnalyticsDispatcher>
) : Provider<ExclusionAnalytics> {

    /**
     * No caching: each call builds a new ExclusionAnalytics around the dispatcher the provider
     * returns at that moment.
     */
    override fun get(): ExclusionAnalytics = newAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: inject.Provider<AnalyticsDispatcher>
        ): ExclusionAnalyticsProvider =
            ExclusionAnalyticsProvider(baseAnalyticsManager)

        fun newAnalytics(baseAnalyticsManager: AnalyticsDispatcher): ExclusionAnalytics =
            ExclusionAnalytics(baseAnalyticsManager)
    }
}
