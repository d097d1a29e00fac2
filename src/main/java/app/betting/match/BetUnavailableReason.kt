package app.betting.match

/**
 * Why no bet can be placed from the scorer-prediction game.
 */
enum class BetUnavailableReason {
    UserNotConnected,
    NotEnoughBalance
}
