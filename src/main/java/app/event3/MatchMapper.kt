/*
 * Converts an EventDomain into a CardEvent for card display, building its scoreboard match from
 * the same event through the private toMatch extension. Missing nested values become empty lists,
 * empty strings, zero ids or null, so the output is filled even when competition, contestants or
 * market are absent.
 */
package app.event3

import app.card.CardEvent
import app.card.CardVisual
import app.event.EventDomain
import app.extensions.isTrue
import app.match2.MatchStatus
import app.match2.SportMapper
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard

class MatchMapper {

    /**
     * The market selections come from the market's row layout; if the market or layout is null the
     * list is empty, while market itself stays null.
     */
    fun toDomain(eventDomain: EventDomain) =
        CardEvent(
            eventId = eventDomain.eventId,
            scoreboard = Scoreboard(
                event = eventDomain.toMatch(),
                data = eventDomain.scoreboard,
            ),
            marketSelections = eventDomain.market?.rowSelectionsLayout?.selections.orEmpty(),
            market = eventDomain.market,
            contestants = eventDomain.contestants.orEmpty(),
            visual = CardVisual(
                imageUrl = eventDomain.visual?.imageUrl,
                borderUrl = eventDomain.visual?.borderUrl,
            ),
            competitionId = eventDomain.eventCompetition?.id ?: 0L,
            isMatchOfTheDay = eventDomain.isMatchOfTheDay,
            streamingProvider = eventDomain.matchHeaderDomain.streamingProvider,
        )

    private fun EventDomain.toMatch() = EventScoreboard(
        eventId = eventId,
        eventName = eventName,
        sportName = eventCompetition?.sport?.name.orEmpty(),
        sportEnum = SportMapper.parseLegacySport(eventCompetition?.sport?.id),
        opponent1 = contestants?.getOrNull(0)?.name,
        opponent2 = contestants?.getOrNull(1)?.name,
        opponent1ShortName = contestants?.getOrNull(0)?.shortName,
        opponent2ShortName = contestants?.getOrNull(1)?.shortName,
        date = date,
        eventLeg = eventCompetition?.competitionInfo?.eventLeg,
        firstLegScore = eventCompetition?.competitionInfo?.firstLegScore,
        homeLogoUrl = contestants?.getOrNull(0)?.logoUrl.orEmpty(),
        awayLogoUrl = contestants?.getOrNull(1)?.logoUrl.orEmpty(),
        eventStatus = if (isLive) MatchStatus.Live else MatchStatus.Prematch,
        competitionId = eventCompetition?.id ?: 0L,
        competitionName = eventCompetition?.name.orEmpty(),
        roundName = eventCompetition?.competitionInfo?.roundName,
        displayCompetitionLogo = eventCompetition?.displayImage.isTrue,
        competitionLogoUrl = eventCompetition?.logoUrl.orEmpty(),
        countryCode = eventCompetition?.country?.code,
        liveTV = hasLiveStreaming,
        marketCount = openMarketCount ?: 0
    )
}
