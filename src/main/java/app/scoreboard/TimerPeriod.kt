/*
 * Optional period details for a timer, all null by default.
 */
package app.scoreboard

data class TimerPeriod(
    val fullTimeMin: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
)
