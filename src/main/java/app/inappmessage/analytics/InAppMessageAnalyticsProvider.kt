/*
 * A javax.inject Provider that builds a new InAppMessageAnalytics on each get(), resolving the
 * dispatcher only at that point.
 */
package app.inappmessage.analytics

import analytics7.AnalyticsDispatcher
import javax.inject.Provider

class InAppMessageAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : javax.inject.Provider<InAppMessageAnalytics> {

    /**
     * There is no caching, so every call asks the dispatcher provider again and returns a new
     * tracker.
     */
    override fun get(): InAppMessageAnalytics =
        newInstance(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>
        ): InAppMessageAnalyticsProvider =
            InAppMessageAnalyticsProvider(
                baseAnalyticsManager
            )

        // Builds directly from a dispatcher that has already been resolved, without going through
        // a provider.
        fun newInstance(baseAnalyticsManager: AnalyticsDispatcher): InAppMessageAnalytics =
            InAppMessageAnalytics(
                baseAnalyticsManager
            )
    }
}
