/*
 * Pairs a score with an optional period index and period type.
 */
package app.scoreboard

data class Period(
    val periodIndex: Int?,
    val score: Score,
    val periodType: PeriodType?,
)
