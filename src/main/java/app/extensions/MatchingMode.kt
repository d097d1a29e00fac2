package app.extensions

/**
 * Which occurrences of a marker the span helpers style: the first, the last or all of them.
 */
enum class MatchingMode {
    FIRST,
    LAST,
    ALL,
}
