/*
 * Converts the access API's contestant protobuf into the app's Contestant model and maps each
 * player too, turning unset optional fields into null or empty defaults.
 */
package app.contestant

import com.jaldavex.offering.access.api.AccessApiProto
import contestant.Player

class ContestantMapper {

    private fun mapParticipant(player: AccessApiProto.PlayerOdds) =
        Player(
            id = player.id,
            name = player.name,
            odds = if (player.hasOdds()) player.odds else null
        )

    /**
     * displayImage is true when the flag is set and true, or whenever a logo URL is present. For
     * example, an unset flag with a logo still gives true.
     */
    fun map(contestantDto: AccessApiProto.Contestant): contestant.Contestant =
        contestant.Contestant(
            id = contestantDto.id,
            name = contestantDto.name,
            shortName = contestantDto.shortName ?: "",
            displayImage = (contestantDto.hasDisplayImage() && contestantDto.displayImage) || contestantDto.hasLogoUrl(),
            players = contestantDto.playersList?.map { mapParticipant(it) }.orEmpty(),
            logoUrl = (if (contestantDto.hasLogoUrl()) {
                contestantDto.logoUrl
            } else null) ?: ""
        )
}
