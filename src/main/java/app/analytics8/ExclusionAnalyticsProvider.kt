/*
 * Builds ExclusionAnalytics for dependency injection: get resolves a dispatcher from the wrapped
 * provider on each call and hands it to newAnalytics, so every call yields a new tracker.
 */
package app.analytics8

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class ExclusionAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>
) : Provider<ExclusionAnalytics> {

    override fun get(): ExclusionAnalytics = newAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>
        ): ExclusionAnalyticsProvider =
            ExclusionAnalyticsProvider(baseAnalyticsManager)

        fun newAnalytics(baseAnalyticsManager: AnalyticsDispatcher): ExclusionAnalytics =
            ExclusionAnalytics(baseAnalyticsManager)
    }
}
