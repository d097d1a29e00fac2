package app.scoreboard

/** The cards one contestant got in a match. */
data class Cards(
    val yellowCards: Int,
    val redCards: Int,
)
