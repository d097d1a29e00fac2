package app.shared.sdk.format

import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Amounts of the legacy stake and limit fields, in the user's currency (euro until the session
 * tells another) and the device locale: formatAmount(12.5, 2) gives "12,50 €" in French.
 */
object AmountFormatter {

    @Volatile
    private var currency: Currency = Currency.getInstance("EUR")

    @JvmStatic
    fun getCurrency(): Currency = currency

    @JvmStatic
    fun formatAmount(amount: Double, fractionDigits: Int): String =
        NumberFormat.getCurrencyInstance(LocaleProvider.getLocale()).apply {
            currency = this@AmountFormatter.currency
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }.format(amount)

    /** An amount with two decimals, as the legacy labels show it. */
    @JvmStatic
    fun format(amount: Double): String = formatAmount(amount, 2)

    @JvmStatic
    fun getDecimalSeparator(locale: Locale): String =
        DecimalFormatSymbols.getInstance(locale).decimalSeparator.toString()

    @JvmStatic
    fun getCurrencySymbol(currency: Currency, locale: Locale): String = currency.getSymbol(locale)

    /**
     * The amount typed in [text] (as formatAmount writes it, or being edited): every character
     * but digits and the first decimal separator is dropped, and at most [fractionDigits]
     * decimals are kept. Text without digits is 0. [cursorPosition] is where the user typed.
     */
    @JvmStatic
    fun parseAmount(text: String, currency: Currency, cursorPosition: Int, locale: Locale, fractionDigits: Int): Double {
        val separator = getDecimalSeparator(locale)
        val withoutSymbol = text.replace(getCurrencySymbol(currency, locale), "")
        val separatorIndex = withoutSymbol.indexOf(separator)
        val integerPart = (if (separatorIndex >= 0) withoutSymbol.substring(0, separatorIndex) else withoutSymbol)
            .filter { it.isDigit() }
        val fractionPart = if (separatorIndex >= 0) {
            withoutSymbol.substring(separatorIndex + separator.length).filter { it.isDigit() }.take(fractionDigits)
        } else {
            ""
        }
        if (integerPart.isEmpty() && fractionPart.isEmpty()) return 0.0
        return "${integerPart.ifEmpty { "0" }}.${fractionPart.ifEmpty { "0" }}".toDouble()
    }
}
