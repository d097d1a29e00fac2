package challenge

/**
 * What the rules sheet of a challenge (mission, leaderboard, reward game) shows: its dates and
 * conditions, the prizes it can give, and its terms.
 */
data class ChallengeCreationRequest(
    val startDate: Long,
    val endDate: Long,
    val rules: List<String>,
    val subtitle: String?,
    val footnote: String?,
    val odds: Number?,
    val stake: Number?,
    val maxParticipants: Number?,
    val note: String?,
    val gifts: List<PrizeGift>,
    val probabilities: List<PrizeRule>,
    val ranking: List<RankingEntry>,
    val extra: ChallengeRulesInfo,
    val url: String,
)
