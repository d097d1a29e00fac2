package leaderboard2

import app.challenge.rewards.MissionRewards
import betting2.TextResource

/** What a leaderboard row shows after the name and points: nothing, a message, or its rewards. */
sealed interface RankStatus {
    data object NoneState : RankStatus

    data class InformationState(val information: TextResource) : RankStatus

    data class RewardState(val rewards: MissionRewards) : RankStatus
}
