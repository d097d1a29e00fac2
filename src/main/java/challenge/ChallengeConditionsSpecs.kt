package challenge

/**
 * How a mission's conditions (minimum stake, odds and selections) are laid out: with or without
 * the selections row, and in which font.
 */
data class ChallengeConditionsSpecs(
    val challengeDisplayMode: ChallengeDisplayMode = ChallengeDisplayMode.FULL,
    val challengeConditionsFontType: ChallengeConditionsFontType = ChallengeConditionsFontType.BASIC,
)
