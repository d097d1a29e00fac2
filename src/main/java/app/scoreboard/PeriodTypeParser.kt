/*
 * Matches PeriodType by exact constant name; null or unknown names return default.
 */
package app.scoreboard

object PeriodTypeParser {
    @JvmStatic
    fun fromName(name: String?, default: PeriodType = PeriodType.None) =
        PeriodType.values().firstOrNull { it.name == name } ?: default
}
