package app.inappmessage.analytics

import analytics7.AnalyticsDispatcher
import inject.InstanceProvider

class InAppMessageAnalyticsProvider(
    private val baseAnalyticsManager: InstanceProvider<AnalyticsDispatcher>
) : galsavex.ui.banner.Provider<InAppMessageAnalytics> {

    /**
     * Each call fetches the dispatcher again and builds a new tracker.
     */
    override fun get(): InAppMessageAnalytics =
        newInstance(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: InstanceProvider<AnalyticsDispatcher>
        ): InAppMessageAnalyticsProvider =
            InAppMessageAnalyticsProvider(
                baseAnalyticsManager
            )

        // Lets callers build a tracker directly from a dispatcher, without a provider.
        fun newInstance(baseAnalyticsManager: AnalyticsDispatcher): InAppMessageAnalytics =
            InAppMessageAnalytics(
                baseAnalyticsManager
            )
    }
}
