/*
 * Supplies low, medium and high quick-stake amounts, formatted for the user's currency. They are
 * computed once, on the first read of quickStakes, through the lazy cachedQuickStakes. Later reads
 * return the same object even if the currency code changes.
 */
package betting.slip

import app.format.CurrencyCode
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import quickstake.QuickStakeValues

class QuickStakeProvider(
    private val currencyManager: CurrencyManager,
    private val currencyFormatter: CurrencyFormatter,
) {
    private val cachedQuickStakes: QuickStakeValues by lazy { createQuickStakes() }

    private fun createQuickStakes(): QuickStakeValues {
        // A code that findByCode cannot match falls back to CurrencyManager.defaultCurrency, so
        // the when below always receives a currency.
        val currentCurrency =
            CurrencyCode.findByCode(currencyManager.getCurrencyCode()) ?: CurrencyManager.defaultCurrency
        // With no else branch, this when compiles only while it covers every CurrencyCode value,
        // so a new currency needs its own triple here.
        val (low, medium, high) = when (currentCurrency) {
            CurrencyCode.BRL -> Triple(5.0, 10.0, 50.0)
            CurrencyCode.CHF -> Triple(1.0, 5.0, 10.0)
            CurrencyCode.CZK -> Triple(10.0, 20.0, 50.0)
            CurrencyCode.EUR -> Triple(1.0, 5.0, 10.0)
            CurrencyCode.GBP -> Triple(1.0, 5.0, 10.0)
            CurrencyCode.HUF -> Triple(500.0, 1000.0, 5000.0)
            CurrencyCode.NOK -> Triple(10.0, 50.0, 100.0)
            CurrencyCode.PLN -> Triple(2.0, 10.0, 20.0)
            CurrencyCode.SEK -> Triple(10.0, 100.0, 200.0)
            CurrencyCode.USD -> Triple(1.0, 5.0, 10.0)
            CurrencyCode.XOF -> Triple(100.0, 500.0, 1000.0)
        }
        return QuickStakeValues(
            low = formatAmount(low),
            medium = formatAmount(medium),
            high = formatAmount(high)
        )
    }

    private fun formatAmount(amount: Double): String {
        // Amounts of zero or less are shown as "-" instead of being formatted.
        return if (amount > 0) currencyFormatter.format(CurrencyFormatStyle.AUTO, amount) else "-"
    }

    val quickStakes: QuickStakeValues
        get() = cachedQuickStakes
}
