/*
 * Formats a start and end timestamp, in epoch milliseconds, into a localized time-range text
 * resource.
 */
package app.timeline

import app.format.DateFormatter
import betting2.TextResource
import java.util.Date
import ui.theme.TimeRangeResourceIds

class TimeRangeMapper(private val dateFormatter: DateFormatter) {

    /**
     * Arguments go in the order start date, start time, end date, end time; a null formatted date
     * becomes an empty string, and times use 24-hour HH:mm, e.g. 14:05.
     */
    fun formatTimeRange(startTime: Long, endTime: Long): TextResource {
        return TextResource.SingularText(
            TimeRangeResourceIds.timeRange,
            listOf(
                dateFormatter.formatDate(startTime.toDate()) ?: "",
                dateFormatter.formatDateWithPattern(
                    date = startTime.toDate(),
                    format = "HH:mm",
                ),
                dateFormatter.formatDate(endTime.toDate()) ?: "",
                dateFormatter.formatDateWithPattern(date = endTime.toDate(), format = "HH:mm"),
            ),
        )
    }

    private fun Long.toDate() = Date(this)
}
