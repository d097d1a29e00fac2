package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import lib.common.format.date.DateHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date labels of the my-bet scoreboard: an event still to come shows its day and start time
 * (e.g. "Sat 14/12 20:45"), an ended one its day only ("14/12/2024"). No date gives an empty label.
 */
class EventDateFormatter {

    fun formatEventDate(date: Date?): String = DateHelper().format(date)

    fun formatEndedEventDate(date: Date?): String = format(date, "dd/MM/yyyy")

    private fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
