/*
 * Formats a money amount with a currency style picked from the app's regulation. CI uses the
 * no-decimal compact style, while FR, PT, PL and COM use AUTO.
 */
package app.money

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import build.constants.AppRegulation

class RegulatedAmountFormatter(
    private val appRegulation: AppRegulation,
    private val currencyFormatter: CurrencyFormatter,
) {
    fun format(amount: Double): String {
        // The when has no else branch, so any new AppRegulation value stops compilation here until
        // it is mapped.
        val formatType = when (appRegulation) {
            AppRegulation.CI -> CurrencyFormatStyle.NO_DECIMAL_COMPACT
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.COM,
            -> CurrencyFormatStyle.AUTO
        }
        return currencyFormatter.format(formatType, amount)
    }
}
