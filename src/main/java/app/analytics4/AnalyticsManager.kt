/*
 * Subclasses AnalyticsTracker, handing the given AnalyticsDispatcher straight to its constructor.
 */
package app.analytics4

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker

class AnalyticsManager(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    companion object
}
