package app.betting.match

/**
 * State of one scorer guess: waiting for the match, validated, won or lost, lost because the
 * guess was wrong, or not counted because the maximum of guesses was reached.
 */
enum class BetGuessStatus {
    PENDING,
    VALIDATED,
    WON,
    LOST,
    LOST_GUESS,
    MAX_REACHED
}
