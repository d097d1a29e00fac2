package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as analytics events carry it (year-month-day). */
fun Date.toAnalyticsDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
