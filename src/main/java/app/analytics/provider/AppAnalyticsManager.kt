package app.analytics.provider

import analytics7.AnalyticsTracker
import analytics7.BaseAnalyticsManager
import javax.inject.Inject

/**
 * Adds no members of its own; the base manager passes straight to AnalyticsTracker.
 */
class AppAnalyticsManager @Inject constructor(
    baseAnalyticsManager: BaseAnalyticsManager,
) : AnalyticsTracker(
    baseAnalyticsManager,
) {
    companion object
}
