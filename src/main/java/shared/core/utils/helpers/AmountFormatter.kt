/*
 * Formats euro amounts in the French currency style, with no decimals for whole amounts.
 */
package shared.core.utils.helpers

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Amounts of the legacy (euro) screens, written the French way: 20 -> "20 €", 12.5 -> "12,50 €". */
object AmountFormatter {

    @JvmStatic
    fun formatAmount(amount: Number): String {
        val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)
        format.currency = Currency.getInstance("EUR")
        // 20.0 % 1.0 == 0.0 drops the decimals; 12.5 keeps the euro's two.
        if (amount.toDouble() % 1.0 == 0.0) format.maximumFractionDigits = 0
        return format.format(amount.toDouble())
    }
}
