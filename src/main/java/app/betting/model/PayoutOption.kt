package app.betting.model

/**
 * The unit a bet's winnings are paid in.
 */
enum class PayoutOption {
    Cash,
    Dradalor
}
