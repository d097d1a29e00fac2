package winnings3

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CapturablePage

class WinningsAmountFormatter(
    private val currencyFormatter: CurrencyFormatter
) {
    fun formatAmount(
        amount: Double,
        format: CurrencyFormatStyle
    ): MarketViewStateConverter {
        // Amounts above 1000 are always shown whole, without decimals
        if (amount > 1000.0) {
            // The caller's format is ignored here. Exactly 1000.0 is not above the limit and takes
            // the path below.
            return MarketViewStateConverter.Full(
                amount = currencyFormatter.format(
                    CurrencyFormatStyle.NO_DECIMAL,
                    amount
                )
            )
        }
        // splitAmountAndSymbol decides whether the symbol stays inside the text or comes back separately;
        // each result maps to its view state.
        val formatted = currencyFormatter.splitAmountAndSymbol(
            format,
            amount
        )
        return when (formatted) {
            is CapturablePage.ShowErrorDialog -> MarketViewStateConverter.Full(
                amount = formatted.formattedAmount
            )
            is CapturablePage.Default -> MarketViewStateConverter.Split(
                amount = formatted.amount,
                symbol = formatted.currency
            )
        }
    }

    private companion object
}
