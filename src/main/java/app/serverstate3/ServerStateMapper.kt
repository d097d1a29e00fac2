/*
 * Turns a server state response into either an available state or a blocked result for this app.
 * To block, the status must be "ko" and at least one app entry must match this app and an allowed
 * platform. The display text is then picked by the current language code, and the visible entries
 * are mapped to universes.
 */
package app.serverstate3

import localization.LanguageCodeRepository
import com.jaldavex.serverstate.dto.AppDetailsDto
import com.jaldavex.serverstate.dto.ServerStateDto
import config.BackOfficeConstants

class ServerStateMapper(
    private val languageCodeRepository: LanguageCodeRepository,
    private val backOfficeConstants: BackOfficeConstants
) {
    fun map(serverStateDto: ServerStateDto): ServerStateResult {
        return if (serverStateDto.status.shouldShowBlocked(serverStateDto.appDetails)) {
            // Display is null when the languages map is missing or has no entry for the current
            // code.
            val display = serverStateDto.languages?.get(languageCodeRepository.getLanguageCode())?.toDisplay()
            val impactedApps = serverStateDto.appDetails
            val impactedUniverses = impactedApps
                ?.filter { it.isAppVisible() }
                ?.map {
                    when (it.universe) {
                        SportsUniverse.name -> SportsUniverse
                        CasinoUniverse.name -> CasinoUniverse
                        PokerUniverse.name -> PokerUniverse
                        LiveCasinoUniverse.name -> LiveCasinoUniverse
                        else -> {
                            // Any universe name that is not recognised maps to FastBetUniverse.
                            FastBetUniverse
                        }
                    }
                } ?: emptyList()

            ServerStateResult.KO(display, impactedUniverses)
        } else {
            ServerStateResult.AvailableState
        }
    }

    private fun AppDetailsDto.isAppVisible(): Boolean {
        // Matching is a substring test on the app id string, so with appId 1234 an application of
        // "23" also matches.
        return (backOfficeConstants.appId.toString().contains(this.application) || this.application == "ALL") &&
                (this.platform == "Android" || this.platform == "ALL" || this.platform == "Debug")
    }

    /** true when the status is "ko" and at least one of the apps is visible */
    private fun String.shouldShowBlocked(listOfApps: List<AppDetailsDto>?): Boolean {
        return this == "ko" && listOfApps?.any { it.isAppVisible() } == true
    }

    companion object
}
