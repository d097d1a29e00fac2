/*
 * Registers one transform that maps tooltipChallengeClicked events, the name
 * LeaderboardRankingAnalytics sends, through toRoxEvent.
 */
package app.leaderboard.analytics

import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.toRoxEvent

class TooltipChallengeRegistry : EventMappingSource {

    private val handlers: List<EventTransform> = listOf(
        EventTransform("tooltipChallengeClicked") {
            it.toRoxEvent()
        }
    )

    override fun eventTransforms(): List<EventTransform> = handlers
}
