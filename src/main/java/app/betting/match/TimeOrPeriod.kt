/*
 * Holds either a match period or a time string, never both.
 */
package app.betting.match

sealed class TimeOrPeriod {
    data class Period(val value: app.betting.match.Period) : TimeOrPeriod()
    data class Time(val value: String) : TimeOrPeriod()
}
