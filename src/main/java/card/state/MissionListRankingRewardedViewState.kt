/*
 * Ranking row that carries a MissionRewards value; no field has a default, so callers must supply
 * all four.
 */
package card.state

import app.challenge.rewards.MissionRewards

data class MissionListRankingRewardedViewState(
    override val position: MissionListPositionViewState,
    override val name: String,
    override val points: String,
    val rewards: MissionRewards
) : MissionListRankingViewState()
