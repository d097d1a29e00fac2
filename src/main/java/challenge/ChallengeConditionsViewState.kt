/*
 * Texts for a challenge's conditions, empty by default, with no minimum selection set.
 */
package challenge

data class ChallengeConditionsViewState(
    val minimumStake: String = "",
    val minimumOdds: String = "",
    val minimumSelection: Int? = null,
    val specs: ChallengeConditionsSpecs = ChallengeConditionsSpecs()
)
