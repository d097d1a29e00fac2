package app.betting.match

/**
 * A named moment of a match that bounds a guess's time range.
 */
enum class Period {
    MATCH_BEGINNING,
    FIRST_HALF_ENDING,
    SECOND_HALF_BEGINNING,
    MATCH_ENDING
}
