/*
 * Ranking row that adds a text label; every field has a default, so it can be built without
 * arguments.
 */
package card.state

data class MissionListRankingLabeledViewState(
    override val position: MissionListPositionViewState = MissionListPositionViewState(),
    override val name: String = "",
    override val points: String = "",
    val label: String = ""
) : MissionListRankingViewState()
