/*
 * Sends two call-to-action events, download and play, through the inherited trackEvent; each call
 * builds a fresh Event that carries only its name and no parameters.
 */
package app.xcell.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class XcellCtaAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(
    baseAnalyticsManager = baseAnalyticsManager
) {

    /**
     * Tracks xcellCtaDownload
     *
     */
    fun sendXcellCtaDownload() {
        val event = Event(
            name = "xcellCtaDownload"
        )
        trackEvent(event)
    }

    /**
     * Tracks xcellCtaPLAY
     *
     */
    fun sendXcellCtaPlay() {
        val event = Event(
            name = "xcellCtaPLAY"
        )
        trackEvent(event)
    }

    companion object
}
