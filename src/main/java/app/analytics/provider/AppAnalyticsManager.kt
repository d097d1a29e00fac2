/*
 * Injectable AnalyticsTracker subclass that passes its AnalyticsDispatcher straight to the parent
 * constructor and adds no behaviour.
 */
package app.analytics.provider

import analytics7.AnalyticsTracker
import analytics7.AnalyticsDispatcher
import javax.inject.Inject

class AppAnalyticsManager @Inject constructor(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(
    baseAnalyticsManager,
) {
    companion object
}
