/*
 * Dagger factory that resolves the AnalyticsDispatcher provider and wraps the result in a new
 * XcellCtaAnalytics on every get. create builds the factory itself, while createAnalytics builds
 * the tracker directly from a dispatcher, with no provider.
 */
package app.xcell.analytics

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

internal class XcellCtaAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<XcellCtaAnalytics> {

    override fun get(): XcellCtaAnalytics {
        // The dispatcher is resolved inside get rather than in the constructor, so it is looked up
        // each time a tracker is built.
        val baseAnalyticsManager = this.baseAnalyticsManager.get()

        return createAnalytics(
            baseAnalyticsManager = baseAnalyticsManager
        )
    }

    companion object {
        /**
         * Creates an instance of [XcellCtaAnalyticsProvider].
         */
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>
        ) = XcellCtaAnalyticsProvider(baseAnalyticsManager)

        /**
         * Creates an instance of [XcellCtaAnalytics].
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher
        ) = XcellCtaAnalytics(
            baseAnalyticsManager = baseAnalyticsManager
        )
    }
}
