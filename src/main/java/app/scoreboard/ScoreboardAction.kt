package app.scoreboard

/** What is happening on the pitch right now, as the live scoreboard spells it out. */
sealed interface ScoreboardAction {
    val text: String

    /** A video-referee check. */
    data class Variable(override val text: String) : ScoreboardAction

    /** A dangerous attack. */
    data class Occasion(override val text: String) : ScoreboardAction
}
