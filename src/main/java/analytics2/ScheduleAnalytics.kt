/*
 * Reports the user's rate-app choice through the inherited trackRateApp, passing "Now" or "Later"
 * as the label.
 */
package analytics2

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker

class ScheduleAnalytics(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {
    /**
     * Rating and country may be null and are forwarded unchanged.
     */
    fun trackNow(rating: Int?, country: String?) {
        trackRateApp("Now", rating, country)
    }

    fun trackLater() {
        trackRateApp("Later")
    }

    companion object
}
