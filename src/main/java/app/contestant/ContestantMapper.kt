package app.contestant

import com.jaldavex.offering.access.api.AccessApiProto
import contestant.Player

class ContestantMapper {

    /**
     * Copies id, name and odds one to one.
     */
    private fun mapParticipant(player: AccessApiProto.PlayerOdds) =
        Player(
            playerId = player.playerId,
            name = player.name,
            odds = player.odds
        )

    /**
     * A contestant counts as a player if the isPlayer flag is set or a participant id is present.
     * A missing short name or participant id becomes an empty string.
     */
    fun map(contestantDto: AccessApiProto.Contestant): contestant.Contestant =
        contestant.Contestant(
            id = contestantDto.id,
            name = contestantDto.name,
            shortName = contestantDto.shortName ?: "",
            isPlayer = (contestantDto.hasIsPlayer() && contestantDto.isPlayer) || contestantDto.hasParticipantId(),
            players = contestantDto.playersList?.map { mapParticipant(it) }.orEmpty(),
            participantId = (if (contestantDto.hasParticipantId()) {
                contestantDto.participantId
            } else null) ?: ""
        )
}
