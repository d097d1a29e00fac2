/*
 * Builds ContentCenterAnalytics for Dagger. Each get call asks the provider for a dispatcher and
 * returns a new tracker, so two calls never share an instance.
 */
package contentcenter

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class ContentCenterAnalyticsFactory(
    private val baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>
) :
    Factory<ContentCenterAnalytics> {

    override fun get(): ContentCenterAnalytics {
        return newContentCenterAnalytics(baseAnalyticsManagerProvider.get())
    }

    /**
     * create only stores the provider, and no dispatcher is requested until get runs.
     * newContentCenterAnalytics builds a tracker from a dispatcher the caller already has.
     */
    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>
        ): ContentCenterAnalyticsFactory {
            return ContentCenterAnalyticsFactory(
                baseAnalyticsManagerProvider
            )
        }

        fun newContentCenterAnalytics(baseAnalyticsManager: AnalyticsDispatcher): ContentCenterAnalytics {
            return ContentCenterAnalytics(baseAnalyticsManager)
        }
    }
}
