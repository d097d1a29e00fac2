/*
 * Passes an injected AnalyticsDispatcher to the AnalyticsTracker base class and publishes LIMIT,
 * which AnalyticsProvider re-exports.
 */
package app.analytics7

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import javax.inject.Inject

/**
 * Wrapper for Base Analytics manager
 */
class AnalyticsManagerWrapper @Inject constructor(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {
    companion object {
        const val LIMIT = 8
    }
}
