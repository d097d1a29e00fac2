package app.betting.match

/**
 * Sport of a scorer-prediction match.
 */
enum class SportType {
    FOOTBALL,
    RUGBY
}
