package lib.common.format.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** The start date label of the legacy scoreboards, e.g. "Sat 14/12 20:45" in the device language. */
class DateHelper @Inject constructor() {

    fun format(date: Date?): String =
        date?.let { SimpleDateFormat("EEE dd/MM HH:mm", Locale.getDefault()).format(it) } ?: ""
}
