package challenge

/**
 * Picks the conditions layout from the conditions a mission has: the selections row only shows
 * when a minimum number of selections is set.
 */
class ChallengeConditionsSpecsConverter {
    fun convert(
        minimumStake: String,
        minimumOdds: String,
        minimumSelections: Int?,
    ): ChallengeConditionsSpecs = ChallengeConditionsSpecs(
        challengeDisplayMode = if (minimumSelections != null) {
            ChallengeDisplayMode.FULL
        } else {
            ChallengeDisplayMode.WITHOUT_SELECTION
        },
    )
}
