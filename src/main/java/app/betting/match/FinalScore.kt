package app.betting.match

/**
 * Score of a finished match.
 */
data class FinalScore(
    val home: Int,
    val away: Int,
)
