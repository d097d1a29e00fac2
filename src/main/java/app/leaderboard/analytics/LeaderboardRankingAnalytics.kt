/*
 * Sends leaderboard events through the dispatcher passed to its AnalyticsTracker base.
 */
package app.leaderboard.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class LeaderboardRankingAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(baseAnalyticsManager) {
    /**
     * Reports a tooltip challenge click. Only the mission id varies; the other three properties
     * always describe the leaderboard banner.
     */
    fun trackTooltipChallengeClicked(identifier: String) {
        trackEvent(
            Event(
                "tooltipChallengeClicked",
                mapOf(
                    "missionId" to identifier,
                    "featureName" to "leaderboard_ranking",
                    "detail" to "mission_rules",
                    "displayFormat" to "banner"
                )
            )
        )
    }

    companion object
}
