/*
 * Gives Dagger-style access to DepositAnalytics. create wraps a provider of AnalyticsDispatcher,
 * and each get() resolves that dispatcher and builds a fresh DepositAnalytics through
 * createAnalytics, so nothing is cached here.
 */
package app.analytics.deposit

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class DepositAnalyticsProvider(
    private val baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>
) : Provider<DepositAnalytics> {
    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>): DepositAnalyticsProvider =
            DepositAnalyticsProvider(baseAnalyticsManager)

        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): DepositAnalytics =
            DepositAnalytics(baseAnalyticsManager)
    }

    override fun get(): DepositAnalytics = createAnalytics(baseAnalyticsManager.get())
}
