package shared.sdk.util.format

/** Amounts of the legacy winnings cards: two decimals in the user's currency. */
object AmountFormatter {
    @JvmStatic
    fun formatAmount(amount: Double): String = app.shared.sdk.format.AmountFormatter.format(amount)
}

/** Odds of the legacy winnings cards, as the app writes odds everywhere. */
object OddsFormatter {
    @JvmStatic
    fun formatOdds(odds: Double): String = app.format.OddsFormatter.formatOdds(odds)
}
