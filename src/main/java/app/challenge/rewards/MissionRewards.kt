package app.challenge.rewards

/**
 * The rewards of a mission or leaderboard rank, in display order (gifts first).
 */
data class MissionRewards(
    val rewards: List<RewardItem> = emptyList(),
)
