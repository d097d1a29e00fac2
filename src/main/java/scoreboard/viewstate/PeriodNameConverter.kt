/*
 * Returns the period's short name for the Short format and its full name for Long; a null period
 * gives null.
 */
package scoreboard.viewstate

import app.scoreboard.DisplayFormat
import app.scoreboard.TimerPeriod

class PeriodNameConverter {
    fun getPeriodName(timerType: DisplayFormat, period: TimerPeriod?): String? = when (timerType) {
        DisplayFormat.Short -> period?.shortName
        DisplayFormat.Long -> period?.name
    }
}
