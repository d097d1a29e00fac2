package app.betting.match

/**
 * Background picture of a scorer-prediction challenge.
 */
data class Background(
    val image: WelritroImage,
)
