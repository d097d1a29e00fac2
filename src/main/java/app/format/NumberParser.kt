/*
 * Turns user-entered amount text into a Double using the default locale. The text is normalized,
 * only its first decimal separator is kept, and the fraction is cut to two digits. An empty result
 * or a failed parse gives 0.0.
 */
package app.format

import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

object NumberParser {

    /**
     * Parses a localized amount after removing the currency symbol, whitespace and
     * grouping separators, keeping at most two fraction digits.
     */
    @JvmStatic
    fun parseLocalizedAmount(
        double: String,
        currencySymbol: String
    ): Double {
        val nf = NumberFormat.getInstance(Locale.getDefault()).apply {
            roundingMode = RoundingMode.HALF_EVEN
        }

        val currentContextSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
        // This removes the symbol, whitespace runs including no-break spaces, and the grouping
        // separator. For example, "€ 1.234,56" in a German locale becomes "1234,56".
        val valueNormalized = double
            .replace(currencySymbol, "")
            .replace("\\s+|\u00A0+".toRegex(), "")
            .replace(
                DecimalFormatSymbols(Locale.getDefault()).groupingSeparator.toString(), ""
            )

        val decimalSep = currentContextSymbols.decimalSeparator.toString()
        val idx = valueNormalized.indexOf(decimalSep)

        var numToParse = valueNormalized
        if (idx > -1) {
            // The first separator is kept and any later ones are dropped, so "1,2,3" becomes
            // "1,23".
            numToParse =
                valueNormalized.substring(
                    0,
                    idx + 1
                ) + valueNormalized.substring(idx + 1)
                    .replace(
                        decimalSep,
                        ""
                    )

            // The fraction is truncated, not rounded: "12,345" has idx 2 and length 6, so it
            // becomes "12,34".
            if (idx + 2 < numToParse.length) {
                numToParse = numToParse.substring(
                    0,
                    idx + 3
                )
            }
        }
        var result = 0.0
        if (numToParse.isNotEmpty()) {
            // Text that cannot be parsed from its start throws ParseException, which is logged and
            // leaves result at 0.0.
            try {
                val number = nf.parse(numToParse)
                if (number != null) {
                    result = number.toDouble()
                }
            } catch (e: ParseException) {
                Timber.w(e)
            }
        }
        return result
    }
}
