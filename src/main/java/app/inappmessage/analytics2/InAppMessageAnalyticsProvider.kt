package app.inappmessage.analytics2

import analytics7.AnalyticsDispatcher
import galsavex.ui.banner.Provider
import factory.PProvider

/**
 * Each get() resolves the dispatcher again and returns a new InAppMessageAnalytics instance.
 */
class InAppMessageAnalyticsProvider(
  private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : PProvider<InAppMessageAnalytics> {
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
