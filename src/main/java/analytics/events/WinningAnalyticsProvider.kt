/*
 * Builds a WinningAnalytics for Dagger-style injection, resolving the dispatcher provider afresh
 * on every get(), so each call returns a new tracker.
 */
package analytics.events

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class WinningAnalyticsProvider(private val analyticsManagerProvider: Provider<AnalyticsDispatcher>) :
    dagger.internal.Factory<WinningAnalytics> {
    override fun get(): WinningAnalytics = createAnalytics(analyticsManagerProvider.get())

    companion object Factory {
        // JvmStatic lets Java callers use WinningAnalyticsProvider.create without going through
        // the companion.
        @JvmStatic
        fun create(analyticsManagerProvider: Provider<AnalyticsDispatcher>): WinningAnalyticsProvider {
            return WinningAnalyticsProvider(analyticsManagerProvider)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): WinningAnalytics {
            return WinningAnalytics(baseAnalyticsManager)
        }
    }
}
