package app.challenges

import com.jaldavex.core.challenge.domain.model.Mission

/**
 * Every field defaults to empty, so Challenges() is valid.
 */
data class Challenges(
    val order: List<ChallengeType> = emptyList(),
    val leaderboards: List<Mission> = emptyList(),
    val missions: List<Mission> = emptyList(),
    val zenvazaChallenges: List<Mission> = emptyList(),
    val rewardGames: List<ChallengeMelsaTra> = emptyList()
)
