/*
 * Challenge status: None when absent, or Pending with its identifiers, goal scorer, sport and
 * opt-in flag.
 */
package app.betting.match

sealed interface ChallengeState {
    data object None : ChallengeState

    data class Pending(
        val challengeIdentifier: String,
        val betIdentifier: String,
        val goalScorer: String,
        val sport: SportType,
        val hasOptedIn: Boolean,
    ) : ChallengeState
}
