package app.challenges

/**
 * Kind of a challenge listed in the challenges tab (see app.promotions.QuestCategory, its server
 * form).
 */
enum class ChallengeType {
    MISSION,
    LEADERBOARD,
    ZENVAZA,
    REWARD_GAME
}
