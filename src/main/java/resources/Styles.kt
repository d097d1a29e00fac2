package resources

import reg.jaldavex.sport.R

/** Style resources of the take-a-break date picker. */
object Styles {
    val calendarTheme = R.style.calendarTheme
    val calendarWeekDayText = R.style.calendarWeekDayText
    val calendarDateText = R.style.calendarDateText
}
