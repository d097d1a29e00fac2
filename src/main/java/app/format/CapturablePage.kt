package app.format

/** A formatted amount split at its decimal separator, or the whole text when it can't be split. */
sealed class CapturablePage {

    /** [amount] is the whole part, [currency] the rest (decimals and currency symbol). */
    data class Default(val amount: String, val currency: String) : CapturablePage()

    data class ShowErrorDialog(val formattedAmount: String) : CapturablePage()
}
