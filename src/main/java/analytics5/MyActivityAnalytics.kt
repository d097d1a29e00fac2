/*
 * Sends a "myactivityFilter" event when a dashboard frequency is picked, turning the frequency
 * into a short word parameter and handing the event to the inherited trackEvent.
 */
package analytics5

import activity.ActivityDashboardFrequency
import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class MyActivityAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    fun trackFilterFrequency(frequency: ActivityDashboardFrequency) {
        // As an expression this when must cover each frequency value; Monthly, for example, is
        // sent as "month".
        val frequencyName = when(frequency) {
            ActivityDashboardFrequency.Weekly -> "week"
            ActivityDashboardFrequency.Monthly -> "month"
            ActivityDashboardFrequency.Yearly -> "year"
        }
        trackEvent(Event(
            name = "myactivityFilter",
            params = mapOf(
                "frequency" to frequencyName
            )
        ))
    }
}
