package shared.core.utils.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the legacy (French) screens: day/month/year, e.g. "24/12/2026". */
object DateHelper {

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(date)
}
