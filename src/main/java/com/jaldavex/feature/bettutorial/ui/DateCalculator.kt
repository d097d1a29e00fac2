/*
 * Returns the current date shifted by the given number of days, with hour and minute replaced and
 * seconds and milliseconds kept, so (1, 9, 30) gives tomorrow at 09:30.
 */
package com.jaldavex.feature.bettutorial.ui

import java.util.Calendar
import java.util.Date

class DateCalculator {
    fun computeDate(days: Int, hour: Int, minute: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, days)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar.time
    }
}
