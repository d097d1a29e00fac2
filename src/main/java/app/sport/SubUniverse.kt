package app.sport

/**
 * The part of the app the user is in; SubUniverseStore holds the current one, starting at SPORT.
 */
enum class SubUniverse {
    SPORT,
    CASINO,
    POKER,
}
