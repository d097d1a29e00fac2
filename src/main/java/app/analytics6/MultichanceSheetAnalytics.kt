/*
 * Sends the multichance sheet display event through the inherited trackEvent whenever trackDisplay
 * is called.
 */
package app.analytics6

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker

class MultichanceSheetAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager){
	fun trackDisplay() {
		trackEvent(multichanceSheetDisplayEvent())
	}
}
