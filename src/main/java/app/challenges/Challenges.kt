package app.challenges

/**
 * Every field defaults to empty, so Challenges() is valid; order may contain nulls.
 */
data class Challenges(
    val order: List<String?> = emptyList(),
    val leaderboards: List<Leaderboard> = emptyList(),
    val missions: List<Mission> = emptyList(),
    val zenvazaChallenges: List<ZenvazaChallenge> = emptyList(),
    val rewardGames: List<ChallengeMelsaTra> = emptyList()
)
