/*
 * Ranking position state: rank content with optional up and down arrows, both hidden by default.
 */
package card.state

import missions.MissionListPositionContentState

data class MissionListPositionViewState(
    val isUpArrowVisible: Boolean = false,
    val rank: MissionListPositionContentState = MissionListPositionContentState.Rank(),
    val isDownArrowVisible: Boolean = false
)
