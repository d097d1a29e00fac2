package challenge

import com.jaldavex.core.challenge.domain.model.ChallengeReward

/** A gift a reward game can give. */
data class PrizeGift(
    val name: String,
    val description: String,
)

/** A reward of a reward game, with its chance in percent (0 to 100). */
data class PrizeRule(
    val probability: Double,
    val rewardsList: List<ChallengeReward>,
)

/** Ranks from [min] to [max], both included. */
data class RankRange(
    val min: Int,
    val max: Int,
)

/** What the ranks of [rankRange] win in a leaderboard. */
data class RankingEntry(
    val rankRange: RankRange,
    val rewardList: List<ChallengeReward>,
)

/** The terms of a challenge: a title and its lines. */
data class ChallengeRulesInfo(
    val title: String,
    val descriptions: List<String>,
)
