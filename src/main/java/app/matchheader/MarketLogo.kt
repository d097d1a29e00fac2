package app.matchheader

/**
 * A logo shown on a match page market, which the user can tap for its explanation.
 */
enum class MarketLogo {
    CASHOUT,
    MULTIPLUS
}
