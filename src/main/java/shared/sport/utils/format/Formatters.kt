package shared.sport.utils.format

/** Amounts of the legacy bet slip recap, in the user's currency with two decimals. */
object CurrencyHelper {
    @JvmStatic
    fun formatAmount(amount: Double): String = app.shared.sdk.format.AmountFormatter.format(amount)
}

/** Odds of the legacy bet slip recap, as the app writes odds everywhere. */
object OddsFormatter {
    @JvmStatic
    fun format(odds: Double): String = app.format.OddsFormatter.formatOdds(odds)
}
