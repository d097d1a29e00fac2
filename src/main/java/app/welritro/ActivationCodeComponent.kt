package app.welritro

/**
 * How the two team jerseys of a Welritro (Zenvaza) challenge card are laid out on each card size:
 * the jersey row's width/height ratio, how far each jersey is pushed towards the middle (dp), their
 * tilt (degrees; the home jersey tilts the other way) and which one is drawn on top.
 */
enum class ActivationCodeComponent(
    val aspectRatio: Float,
    val jerseyOffset: Int,
    val rotation: Float,
    val homeZIndex: Float,
    val awayZIndex: Float,
) {
    LARGE_CARD(aspectRatio = 1.6f, jerseyOffset = 12, rotation = 8f, homeZIndex = 1f, awayZIndex = 0f),
    SMALL_CARD(aspectRatio = 2.4f, jerseyOffset = 6, rotation = 6f, homeZIndex = 1f, awayZIndex = 0f),
}
