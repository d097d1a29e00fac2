package app.format

import android.icu.text.NumberFormat
import app.locale.LocaleProvider

/**
 * Formats values as localized percentages.
 */
class PercentFormatter(private val localeProvider: LocaleProvider) {

    /**
     * Formats a Double value as a localized percentage string.
     *
     * @param value The numerical ratio to format (e.g., 1.05 for 105%).
     * @param maxFractionDigits The maximum number of digits allowed after the decimal point.
     * @return The formatted percentage string (e.g., "105%" or "105.5%"), localized to the provided locale.
     */
    fun formatPercent(value: Double, maxFractionDigits: Int): String {
        // A new formatter is built on each call, so the locale is read at call time and no
        // formatter state is shared.
        val nf = NumberFormat.getPercentInstance(localeProvider.getLocale())
        // For example, 0.1234 with 1 digit gives "12.3%" in an English locale.
        nf.maximumFractionDigits = maxFractionDigits
        return nf.format(value)
    }
}
