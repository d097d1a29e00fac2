/*
 * Formats single amounts and ranges through the injected CurrencyFormatter, always with the AUTO
 * style.
 */
package app.challenge.amount

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter

class CurrencyAmountFormatter(private val currencyFormatter: CurrencyFormatter) {

    private fun formatAuto(amount: Double): String =
        currencyFormatter.format(CurrencyFormatStyle.AUTO, amount)

    fun formatAmount(amount: Double): String = formatAuto(amount)

    /**
     * The non-breaking spaces around the dash keep a range such as "5 - 10" from wrapping at the
     * dash.
     */
    fun formatRange(from: Double, to: Double): String =
        "${formatAuto(from)}\u00a0-\u00a0${formatAuto(to)}"
}
