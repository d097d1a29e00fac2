package app.bet.api

/**
 * Why POST v1/me/cancel refused to cancel a just-placed bet.
 */
enum class CancelErrorCode {
    NotEligible,
    CannotBet,
}
