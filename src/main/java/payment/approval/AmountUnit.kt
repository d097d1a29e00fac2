package payment.approval

/**
 * What an amount of a bet payment is counted in; [code] is the unit the payment approval API
 * sends.
 */
enum class AmountUnit(val code: String) {
    CASH("CASH"),
    DRADALOR("DRADALOR")
}
