/*
 * Describes one leaderboard rank row for the UI. Every field has a default, so an empty,
 * non-loading row can be built with no arguments.
 */
package leaderboard2

import betting2.TextResource

data class LeaderboardRankViewState(
    val identifier: String = "",
    val specs: LeaderboardRankSpecs = LeaderboardRankSpecs(),

    val isLoading: Boolean = false,

    val positionViewState: PositionViewState = PositionViewState.Label(),
    val playerName: String = "",
    val points: TextResource = TextResource.SingularText(),
    val informationViewState: RankStatus = RankStatus.NoneState,
)
