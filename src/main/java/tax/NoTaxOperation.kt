package tax

/**
 * The no-tax offer of the user's bet settings: none, no tax on every bet, or only on multiple bets.
 */
enum class NoTaxOperation {
    NONE,
    NO_TAX_ON_ALL,
    NO_TAX_ON_MULTIPLE,
}
