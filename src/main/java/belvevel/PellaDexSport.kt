/*
 * Pairs a Sport value with a name, defaulting to Sport.UNKNOWN.
 */
package belvevel

import app.match2.Sport

data class PellaDexSport(
    val sportEnum: Sport = Sport.UNKNOWN,
    val name: String = "",
)
