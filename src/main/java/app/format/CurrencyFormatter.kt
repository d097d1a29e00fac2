/*
 * Turns Double, Int and BigDecimal amounts into locale-aware currency text. Each public call picks
 * a private helper by CurrencyFormatStyle. The helper builds a new ICU formatter for
 * LocaleProvider's locale with half-even rounding, and the result then gets a non-breaking space
 * and CurrencyManager's symbol, except for AUTO_NO_CURRENCY. splitAmountAndSymbol reuses format
 * and cuts its output at the first decimal separator into a CapturablePage.
 */
package app.format

import android.icu.text.CompactDecimalFormat
import android.icu.text.NumberFormat
import app.extensions.isFractionLessThan
import app.extensions.nullIfEmpty
import app.extensions.roundHalfUp
import app.extensions.roundToBigDecimal
import app.format.CapturablePage.Default
import app.format.CapturablePage.ShowErrorDialog
import app.locale.LocaleProvider
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class CurrencyFormatter(
    private val currencyManager: CurrencyManager,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Allows up to two fraction digits, but forces both only when isFractionLessThan(0.01) is
     * false for the amount.
     */
    private fun formatAutoDecimal(amount: Double) =
        numberFormat(2, if (amount.isFractionLessThan(0.01)) 0 else 2).format(amount)

    private fun formatAutoBigDecimal(amount: BigDecimal): String {
        // Rounds half-even to a whole number and forces two digits only if the amount lies at
        // least 0.01 from it: 12.5 rounds to 12 with a gap of 0.5, giving "12.50"; 3.004 rounds to
        // 3 with a gap of 0.004, giving "3".
        val number = amount.setScale(0, RoundingMode.HALF_EVEN)
        val fractionPart = number.subtract(amount)
        return numberFormat(
            2,
            if (fractionPart.abs() >= 0.01.roundToBigDecimal()) 2 else 0
        ).format(amount)
    }

    private fun formatWithDigits(amount: Double, maxFractionDigits: Int, minFractionDigits: Int) =
        numberFormat(maxFractionDigits, minFractionDigits).format(amount)

    private fun formatBigDecimalWithDigits(amount: BigDecimal, maxFractionDigits: Int, minFractionDigits: Int) =
        numberFormat(maxFractionDigits, minFractionDigits).format(amount)

    private fun formatNoDecimal(amount: Double) =
        formatWithDigits(amount, 0, 0)

    private fun formatNoDecimalBigDecimal(amount: BigDecimal) =
        formatBigDecimalWithDigits(amount, 0, 0)

    /**
     * Rounds to an Int first, so 1499.6 becomes 1500 and can show as "1.5K" in an English locale;
     * Kotlin clamps values beyond the Int range to its bounds.
     */
    private fun formatCompactNoDecimal(amount: Double) =
        compactNumberFormat().format(amount.roundToInt())

    private fun formatCompactBigDecimal(amount: BigDecimal) =
        compactNumberFormat().format(amount.roundHalfUp(0))

    private fun formatTwoDecimals(amount: Double) =
        formatWithDigits(amount, 2, 2)

    private fun formatTwoDecimalsBigDecimal(amount: BigDecimal) =
        formatBigDecimalWithDigits(amount, 2, 2)

    private fun compactNumberFormat() = CompactDecimalFormat
        .getInstance(localeProvider.locale, CompactDecimalFormat.CompactStyle.SHORT).also {
            it.maximumFractionDigits = 2
            it.minimumFractionDigits = 0
            // ICU's setter takes BigDecimal rounding constants, and each RoundingMode's ordinal
            // equals the matching constant, so this selects half-even.
            it.roundingMode = RoundingMode.HALF_EVEN.ordinal
        }

    /**
     * A new instance on every call means a locale change in LocaleProvider applies to the next
     * format.
     */
    private fun numberFormat(
        maxFractionDigits: Int,
        minFractionDigits: Int,
    ): NumberFormat =
        NumberFormat.getNumberInstance(localeProvider.locale).also {
            it.maximumFractionDigits = maxFractionDigits
            it.minimumFractionDigits = minFractionDigits
            it.roundingMode = RoundingMode.HALF_EVEN.ordinal
        }

    fun format(
        format: CurrencyFormatStyle,
        amount: Double,
    ): String {
        val text = when (format) {
            CurrencyFormatStyle.AUTO,
            CurrencyFormatStyle.AUTO_NO_CURRENCY -> formatAutoDecimal(amount)
            CurrencyFormatStyle.NO_DECIMAL -> formatNoDecimal(amount)
            CurrencyFormatStyle.TWO_DECIMALS -> formatTwoDecimals(amount)
            CurrencyFormatStyle.NO_DECIMAL_COMPACT -> formatCompactNoDecimal(amount)
        }
        // Every style except AUTO_NO_CURRENCY appends the symbol after a non-breaking space, so a
        // line break never separates the amount from its symbol.
        return if (format == CurrencyFormatStyle.AUTO_NO_CURRENCY) {
            text
        } else {
            "$text\u00A0${currencyManager.getCurrencySymbol()}"
        }
    }

    /**
     * Every Int converts to Double exactly, so this matches format for the same value.
     */
    fun formatInteger(format: CurrencyFormatStyle, amount: Int) =
        format(format, amount.toDouble())

    fun formatBigDecimal(format: CurrencyFormatStyle, amount: BigDecimal): String {
        val text = when (format) {
            CurrencyFormatStyle.AUTO,
            CurrencyFormatStyle.AUTO_NO_CURRENCY -> formatAutoBigDecimal(amount)
            CurrencyFormatStyle.NO_DECIMAL -> formatNoDecimalBigDecimal(amount)
            CurrencyFormatStyle.TWO_DECIMALS -> formatTwoDecimalsBigDecimal(amount)
            CurrencyFormatStyle.NO_DECIMAL_COMPACT -> formatCompactBigDecimal(amount)
        }
        return if (format == CurrencyFormatStyle.AUTO_NO_CURRENCY) {
            text
        } else {
            "$text\u00A0${currencyManager.getCurrencySymbol()}"
        }
    }

    fun splitAmountAndSymbol(format: CurrencyFormatStyle, amount: Double): CapturablePage {
        val decimalSeparator = currencyManager.getDecimalSeparator()
        val formattedAmount = format(format, amount)
        // Group 1 takes the text before the first decimal-separator character and group 2 the
        // rest, so "12,50 €" with ',' splits into "12" and ",50 €"; output without the separator,
        // such as NO_DECIMAL or AUTO_NO_CURRENCY text, leaves group 2 empty and ends in
        // ShowErrorDialog.
        val matchSet = """([^$decimalSeparator]*)(.*)?""".toRegex().find(formattedAmount)
        return if (matchSet != null) {
            // This amount is the matched text and shadows the Double parameter.
            val (amount, symbol) = matchSet.destructured
            symbol.nullIfEmpty()?.let { Default(
                amount = amount,
                currency = it
            )
            } ?: ShowErrorDialog(formattedAmount)
        } else ShowErrorDialog(formattedAmount)
    }

    companion object
}
