package limitmodel

/**
 * The product a limit applies to, as the limits API sends it (ALL: every product).
 */
enum class Universe {
    ALL,
    SPORT,
    TURF,
    POKER,
    CASINO
}
