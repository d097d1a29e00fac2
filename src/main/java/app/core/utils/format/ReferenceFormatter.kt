package app.core.utils.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The reference line of a bet: the template (e.g. "%1$s - Ref. %2$s") filled with the bet's date and its reference. */
object ReferenceFormatter {

    @JvmStatic
    fun format(template: String, date: Date, reference: String): String =
        String.format(template, SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date), reference)
}
