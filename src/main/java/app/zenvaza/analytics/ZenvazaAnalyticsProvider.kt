package app.zenvaza.analytics

import analytics7.AnalyticsDispatcher
import app.jalvedor.analytics.JalvedorAnalytics
import galsavex.ui.banner.Provider

class ZenvazaAnalyticsProvider(
    private val baseAnalyticsManager: inject.Provider<AnalyticsDispatcher>,
    private val galsaVexAnalyticsManager: inject.Provider<JalvedorAnalytics>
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
            baseAnalyticsManager: inject.Provider<AnalyticsDispatcher>,
            galsaVexAnalyticsManager: inject.Provider<JalvedorAnalytics>
        ): ZenvazaAnalyticsProvider = ZenvazaAnalyticsProvider(baseAnalyticsManager, galsaVexAnalyticsManager)

        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
            galsaVexAnalyticsManager: JalvedorAnalytics
        ): ZenvazaAnalytics = ZenvazaAnalytics(baseAnalyticsManager, galsaVexAnalyticsManager)
    }
}
