package app.event3

import app.card.CardEvent
import app.card.CardVisual
import app.event.EventDomain
import app.extensions.BooleanUtils
import app.extensions.IntUtils
import app.extensions.LongUtils
import app.match2.MatchStatus
import app.match2.SportMapper
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard

class MatchMapper {

    /**
     * A missing market or row layout gives an empty selection list rather than null.
     */
    fun toDomain(eventDomain: EventDomain) =
        CardEvent(
            eventId = eventDomain.eventId,
            scoreboard = Scoreboard(
                match = eventDomain.toMatch(),
                scoreboard = eventDomain.scoreboard,
            ),
            marketSelections = eventDomain.market?.rowSelectionsLayout?.selections.orEmpty(),
            market = eventDomain.market,
            contestants = eventDomain.contestants.orEmpty(),
            visual = CardVisual(
                imageUrl = eventDomain.visual?.imageUrl,
                borderUrl = eventDomain.visual?.borderUrl,
            ),
            competitionId = LongUtils.orZero(eventDomain.eventCompetition?.id),
            isMatchOfTheDay = eventDomain.isMatchOfTheDay,
            streamingProvider = eventDomain.matchHeaderDomain.streamingProvider,
        )

    /**
     * The first contestant is always team 1 and the second team 2. A missing contestant leaves the
     * names null and the logo URLs empty.
     */
    private fun EventDomain.toMatch() = EventScoreboard(
        eventId = eventId,
        name = eventName,
        sport = SportMapper.parseLegacySport(eventCompetition?.sport?.code),
        team1Name = contestants?.getOrNull(0)?.name,
        team2Name = contestants?.getOrNull(1)?.name,
        team1ShortName = contestants?.getOrNull(0)?.shortName,
        team2ShortName = contestants?.getOrNull(1)?.shortName,
        startAt = date,
        eventLegNumber = eventCompetition?.competitionInfo?.eventLeg,
        firstLegScoreLabel = eventCompetition?.competitionInfo?.firstLegScore,
        team1LogoUrl = contestants?.getOrNull(0)?.logoUrl.orEmpty(),
        team2LogoUrl = contestants?.getOrNull(1)?.logoUrl.orEmpty(),
        status = if (isLive) MatchStatus.Live else MatchStatus.Prematch,
        competitionId = LongUtils.orZero(eventCompetition?.id),
        competitionName = eventCompetition?.name.orEmpty(),
        competitionRound = eventCompetition?.competitionInfo?.roundName,
        displayCompetitionLogo = BooleanUtils.isTrue(eventCompetition?.displayImage),
        competitionLogoUrl = eventCompetition?.logoUrl.orEmpty(),
        countryName = eventCompetition?.country?.name,
        hasLiveStreaming = hasLiveStreaming,
        openMarketCount = IntUtils.orZero(openMarketCount)
    )
}
