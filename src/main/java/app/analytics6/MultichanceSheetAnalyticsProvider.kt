/*
 * Dagger factory for MultichanceSheetAnalytics. create wraps a dispatcher provider, and each get
 * call reads that provider and passes the dispatcher to createAnalytics, which builds a new
 * tracker.
 */
package app.analytics6

import analytics7.AnalyticsDispatcher

class MultichanceSheetAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>,
) : dagger.internal.Factory<app.analytics6.MultichanceSheetAnalytics> {
    /**
     * The provider is read again on every call, and nothing is cached here.
     */
    override fun get(): app.analytics6.MultichanceSheetAnalytics =
        createAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>): app.analytics6.MultichanceSheetAnalyticsProvider {
            return MultichanceSheetAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
        ): app.analytics6.MultichanceSheetAnalytics {
            return MultichanceSheetAnalytics(baseAnalyticsManager)
        }
    }
}
