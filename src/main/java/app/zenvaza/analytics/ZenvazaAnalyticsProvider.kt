/*
 * Adapts two injected providers into a Dagger Provider of ZenvazaAnalytics. Dependencies are
 * resolved lazily in get rather than at construction. The companion functions let callers build
 * either the provider or the tracker directly.
 */
package app.zenvaza.analytics

import analytics7.AnalyticsDispatcher
import app.jalvedor.analytics.JalvedorAnalytics
import dagger.internal.Provider

class ZenvazaAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>,
    private val galsaVexAnalyticsManager: javax.inject.Provider<JalvedorAnalytics>
) : Provider<ZenvazaAnalytics> {
    /**
     * Each call resolves both providers again and returns a new ZenvazaAnalytics.
     */
    override fun get(): ZenvazaAnalytics = createAnalytics(baseAnalyticsManager.get(), galsaVexAnalyticsManager.get())

    companion object {
        // Lets Java callers use ZenvazaAnalyticsProvider.create(...) without going through
        // Companion.
        @JvmStatic
        fun create(
            baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>,
            galsaVexAnalyticsManager: javax.inject.Provider<JalvedorAnalytics>
        ): ZenvazaAnalyticsProvider = ZenvazaAnalyticsProvider(baseAnalyticsManager, galsaVexAnalyticsManager)

        // Builds the tracker from dependencies that are already resolved, with no provider
        // involved; get routes through here, so both paths construct it the same way.
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
            galsaVexAnalyticsManager: JalvedorAnalytics
        ): ZenvazaAnalytics = ZenvazaAnalytics(baseAnalyticsManager, galsaVexAnalyticsManager)
    }
}
