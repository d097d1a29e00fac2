/*
 * A sealed competition description whose only variant, Info, holds sport, competition, season and
 * display details.
 */
package app.competition2

import app.match2.Sport

sealed interface CompetitionInfo {

    /**
     * Every field has a default, so Info() gives an UNKNOWN sport, empty names, id 0, null
     * optionals and false flags.
     */
    data class Info(
        val sportEnum: Sport = Sport.UNKNOWN,
        val sportName: String = "",
        val competitionName: String = "",
        val competitionId: Long = 0,
        val displayImage: Boolean = false,
        val countryCode: String? = null,
        val seasonId: String? = null,
        val hasOutright: Boolean = false,
        val hasOnlyOutright: Boolean = false,
        val defaultMarketTypeId: String? = null,
        val competitionLogoUrl: String = "",
    ) : CompetitionInfo

}
