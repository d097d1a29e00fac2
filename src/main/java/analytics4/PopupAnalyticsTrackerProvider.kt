/*
 * Dagger-style provider of PopupAnalyticsTracker. Each get() takes an AnalyticsDispatcher from the
 * wrapped provider and builds a new tracker with it, while create and createTracker are the static
 * and direct entry points.
 */
package analytics4

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class PopupAnalyticsTrackerProvider(private val baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>) : Provider<PopupAnalyticsTracker> {

    override fun get(): PopupAnalyticsTracker {
        return createTracker(baseAnalyticsManager.get())
    }

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: dagger.internal.Provider<AnalyticsDispatcher>): PopupAnalyticsTrackerProvider {
            return PopupAnalyticsTrackerProvider(baseAnalyticsManager)
        }

        /**
         * Builds a tracker from a ready dispatcher, without going through a provider.
         */
        fun createTracker(baseAnalyticsManager: AnalyticsDispatcher): PopupAnalyticsTracker {
            return PopupAnalyticsTracker(baseAnalyticsManager)
        }
    }
}
