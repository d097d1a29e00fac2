/*
 * Turns an offering BetOfferDetails message into the app's TopPlayer model. The match date is
 * parsed first, then a Scoreboard is built from an EventScoreboard header plus match state from
 * MatchMapper. The selection status is reduced to a protobuf enum number, and background and
 * gradient URLs come from the competition id. Whether a scoreboard is present decides the live
 * state in both the header and isLive.
 */
package app.eventfactory

import app.competition.mapping.UtcDateMapper
import app.match.dto.MatchMapper
import app.match2.MatchStatus
import app.match2.SportMapper
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import app.topplayer.TopPlayer
import com.jaldavex.offering.access.api.AccessApiProto.BetOfferDetails
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import com.jaldavex.offering.access.api.scoreboardOrNull
import java.util.Date

class TopPlayerMapper(
    private val scoreboardMapper: MatchMapper,
    private val jerseyBackgroundOverlayMapper: TopPlayerImageUrls,
    private val offeringDateMapper: UtcDateMapper
) {

    // Unspecified or unrecognized statuses read as unspecified.
    private fun mapStatus(status: SelectionStatus): Int = when (status) {
        SelectionStatus.SELECTION_STATUS_ONLINE,
        SelectionStatus.SELECTION_STATUS_SUSPENDED,
        SelectionStatus.SELECTION_STATUS_CLOSED -> status.number
        // UNRECOGNIZED is mapped to the unspecified number because protobuf-java throws when
        // number is read on UNRECOGNIZED.
        SelectionStatus.SELECTION_STATUS_UNSPECIFIED, SelectionStatus.UNRECOGNIZED -> SelectionStatus.SELECTION_STATUS_UNSPECIFIED.number
    }

    private fun mapMatch(topPlayerDto: BetOfferDetails, date: Date): EventScoreboard {

        val sport = SportMapper.parseLegacySport(topPlayerDto.sportCode)
        // A message that has a scoreboard counts as live, and one without counts as prematch. map
        // uses the same test for isLive, so the two always agree.
        val status = if (topPlayerDto.hasScoreboard()) MatchStatus.Live else MatchStatus.Prematch

        return EventScoreboard(
            eventId = topPlayerDto.matchId,
            eventName = topPlayerDto.matchName,
            sportEnum = sport,
            date = date,
            homeLogoUrl = topPlayerDto.homeContestantLogoUrl,
            awayLogoUrl = topPlayerDto.awayContestantLogoUrl,
            eventStatus = status
        )
    }

    fun map(topPlayerDto: BetOfferDetails): TopPlayer {

        // When parseUtcDate returns null, the current time is used instead, so the event date is
        // never null.
        val date = offeringDateMapper.parseUtcDate(topPlayerDto.matchDateUtc) ?: Date()

        // scoreboardOrNull gives toMatchState null when the message has no scoreboard.
        val scoreboard = Scoreboard(
            event = mapMatch(topPlayerDto, date),
            data = scoreboardMapper.toMatchState(
                topPlayerDto.matchId,
                topPlayerDto.sportCode,
                topPlayerDto.scoreboardOrNull
            )
        )

        // Read once and reused for both the background URL and the gradient URL.
        val competitionId: Long = topPlayerDto.competitionId

        // The selection status goes through mapStatus, so an unrecognized value arrives as the
        // unspecified number.
        return TopPlayer(
            sportId = topPlayerDto.sportCode,
            competitionId = competitionId,
            eventId = topPlayerDto.matchId,
            selectionId = topPlayerDto.selection.id,
            selectionName = topPlayerDto.selection.name,
            marketId = topPlayerDto.selection.marketId,
            marketName = topPlayerDto.marketName,
            matchName = topPlayerDto.matchName,
            scoreboard = scoreboard,
            odds = topPlayerDto.selection.odds,
            status = mapStatus(topPlayerDto.selection.status),
            keys = topPlayerDto.selection.keysList,
            isLive = topPlayerDto.hasScoreboard(),
            isDisabled = topPlayerDto.selection.isDisabled,
            isPelladexAvailable = topPlayerDto.isPelladexEligible,
            isSelected = topPlayerDto.selection.isSelected,
            playerFirstname = if (topPlayerDto.hasPlayerFirstName()) topPlayerDto.playerFirstName else "",
            playerLastname = topPlayerDto.playerLastName,
            backgroundUrl = jerseyBackgroundOverlayMapper.getTopPlayerBackgroundUrl(competitionId),
            jerseyUrl = topPlayerDto.jerseyUrl,
            overlayUrl = jerseyBackgroundOverlayMapper.getTopPlayerGradientUrl(competitionId)
        )
    }
}
