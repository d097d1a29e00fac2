package app.scoreboard

/** The cards one contestant got in a match. */
data class Score2(
    val yellowCards: Int,
    val redCards: Int,
)
