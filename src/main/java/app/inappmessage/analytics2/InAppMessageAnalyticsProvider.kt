/*
 * Dagger-style factory for InAppMessageAnalytics: every get() resolves a dispatcher from the
 * injected Provider and builds a new instance through createAnalytics. The create function only
 * wraps the Provider, and createAnalytics builds directly from a ready dispatcher.
 */
package app.inappmessage.analytics2

import analytics7.AnalyticsDispatcher
import javax.inject.Provider

class InAppMessageAnalyticsProvider(
  private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : dagger.internal.Provider<InAppMessageAnalytics> {
    override fun get(): InAppMessageAnalytics {
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {
        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): InAppMessageAnalytics =
            InAppMessageAnalytics(baseAnalyticsManager)

        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>
        ) = InAppMessageAnalyticsProvider(baseAnalyticsManager)
    }
}
