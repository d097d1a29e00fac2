package app.scoreboard

/** The outcome of one kick of a penalty shoot-out. */
enum class PenaltyKickResult {
    NONE,
    SCORED,
    MISSED,
}
