package app.limits

/**
 * The product a limit applies to (ALL: every product).
 */
enum class BetCategory {
    ALL,
    SPORT,
    TURF,
    POKER,
    CASINO
}
