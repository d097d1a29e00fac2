/*
 * Models a match as a closed set of five immutable data-class variants. Through the sealed
 * interface they share identity, logo, conditions, sport, two rewards and an optional background.
 * Each variant adds its own fields, such as team icons, guesses, match timing or a final score. A
 * `when` over MatchState can therefore be exhaustive without an else branch.
 */
package app.betting.match

sealed interface MatchState {
    val identifier: String
    val logoUrl: String
    val conditions: Conditions
    val sport: SportType
    val guessReward: Reward
    val superReward: Reward
    /**
     * Nullable in every variant, so callers must handle a match with no background.
     */
    val background: Background?

    data class Finished(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: SportType,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: Background?,
        val isLost: Boolean,
        val score: FinalScore,
        val betGuesses: List<BetGuess>
    ) : MatchState

    /**
     * Holds matchDate and matchIsLiveOrOver like Started, plus its own hasAnyEligibleBet flag, but
     * has no matchId.
     */
    data class OptedOut(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: SportType,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: Background?,
        val betGuesses: List<BetGuess>,
        val matchDate: Long,
        val matchIsLiveOrOver: Boolean,
        val hasAnyEligibleBet: Boolean
    ) : MatchState

    /**
     * Carries matchId but none of the date or live flags that Started holds.
     */
    data class Processing(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: SportType,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: Background?,
        val betGuesses: List<BetGuess>,
        val matchId: Long,
    ) : MatchState

    /**
     * Has only the shared fields, team icons and guesses, with no id, timing or score.
     */
    data class ReadyToClaim(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: SportType,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: Background?,
        val betGuesses: List<BetGuess>
    ) : MatchState

    /**
     * The only variant with timeRanges and a separate startDate alongside matchDate and matchId.
     */
    data class Started(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: SportType,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: Background?,
        val timeRanges: List<TimeRange>,
        val betGuesses: List<BetGuess>,
        val matchId: Long,
        val matchDate: Long,
        val matchIsLiveOrOver: Boolean,
        val startDate: Long
    ) : MatchState
}
