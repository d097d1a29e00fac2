package ui.theme

import reg.jaldavex.sport.R

/** The text of a time range: start date, start time, end date and end time (TimeRangeMapper). */
object TimeRangeResourceIds {
    val timeRange: Int = R.string.missions_timeframe
}
