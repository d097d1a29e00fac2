/*
 * Identified range bounded by two TimeOrPeriod values, from and to.
 */
package app.betting.match

data class TimeRange(
    val id: String,
    val from: TimeOrPeriod,
    val to: TimeOrPeriod,
)
