/*
 * Formats numbers with locale grouping and decimal marks through one shared NumberFormat.
 */
package app.format

import java.text.NumberFormat
import java.util.Locale

class NumberFormatter {

    /**
     * The locale is fixed when the object is built, and java.text.NumberFormat is not
     * synchronized.
     */
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    fun formatDouble(d: Double): String = numberFormat.format(d)

    fun formatInt(i: Int): String = numberFormat.format(i)

    fun formatLong(l: Long): String = numberFormat.format(l)
}
