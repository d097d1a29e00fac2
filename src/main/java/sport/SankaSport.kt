package sport

/**
 * Sport of a scorer-prediction challenge.
 */
enum class SankaSport {
    FOOTBALL,
    RUGBY
}
