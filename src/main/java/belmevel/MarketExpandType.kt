package belmevel

/**
 * Which list of a market an expand state belongs to: the market's only list (NONE), or one column
 * of a split-card market (HOME, AWAY, OTHER).
 */
enum class MarketExpandType {
    NONE,
    HOME,
    AWAY,
    OTHER,
}
