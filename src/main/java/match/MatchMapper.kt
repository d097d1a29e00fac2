/*
 * Converts a Match protobuf message into the MatchHeaderDomain shown in the match header. mapMatch
 * is the only public entry point. It calls build to assemble an EventScoreboard from the date,
 * contestant and competition fields. It pairs that scoreboard with the match state from the
 * injected DTO mapper, then resolves widget configurations, a super-sub duration and a streaming
 * provider from the same message. The private helpers translate proto enums into app enums, and
 * the class holds no state beyond its injected mappers, so calls are independent of each other.
 */
package match

import com.jaldavex.offering.access.api.AccessApiProto.Competition
import com.jaldavex.offering.access.api.AccessApiProto.ContestantPair
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.MatchLegType
import com.jaldavex.offering.access.api.AccessApiProto.StreamingProviderType
import com.jaldavex.offering.access.api.AccessApiProto.Widget
import com.jaldavex.offering.access.api.firstOrNull
import com.jaldavex.offering.access.api.optionalPrice
import com.jaldavex.offering.access.api.optionalRanking
import com.jaldavex.offering.access.api.optionalScore
import com.jaldavex.offering.access.api.optionalStatistics
import com.jaldavex.offering.access.api.secondOrNull
import com.jaldavex.offering.access.api.tabOrNull
import app.contestant.ContestantMapper
import app.competition.mapping.UtcDateMapper
import app.extensions.isTrue
import app.matchheader.MatchHeaderDomain
import app.scoreboard.EventLeg
import app.scoreboard.EventScoreboard
import app.scoreboard.Score
import app.scoreboard.Scoreboard
import app.match.dto.MatchMapper as MatchDtoMapper
import app.match2.MatchStatus
import app.match2.parseLegacySport
import streaming.StreamingProvider
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import java.util.Date

/**
 * Each dependency handles one part of the message: scoreboardMapper the match state,
 * contestantMapper the contestants, the four widget mappers one widget kind each, and
 * offeringDateMapper the UTC date string.
 */
class MatchMapper(
    private val scoreboardMapper: MatchDtoMapper,
    private val contestantMapper: ContestantMapper,
    private val sportradarWidgetMapper: SportradarWidgetMapper,
    private val optaWidgetMapper: OptaWidgetMapper,
    private val imgWidgetMapper: FightCardWidgetMapper,
    private val inHouseWidgetMapper: SimpleWidgetMapper,
    private val offeringDateMapper: UtcDateMapper
) {

    /**
     * Copies contestant1 and contestant2 into the Score in the same order, so the pair's first
     * contestant stays first in the score.
     */
    private fun buildContestantPair(contestantPair: ContestantPair): Score {
        val contestant1 = contestantPair.contestant1
        val contestant2 = contestantPair.contestant2
        return Score(
            contestant1,
            contestant2
        )
    }

    /**
     * The NONE value and values this client does not recognise both collapse to EventLeg.NONE; as
     * an expression over the enum, this when must cover every constant to compile.
     */
    private fun mapLegType(legType: MatchLegType): EventLeg {
        return when (legType) {
            MatchLegType.MATCH_LEG_TYPE_FIRST_LEG -> EventLeg.FIRST_LEG
            MatchLegType.MATCH_LEG_TYPE_SECOND_LEG -> EventLeg.SECOND_LEG
            MatchLegType.MATCH_LEG_TYPE_NONE, MatchLegType.UNRECOGNIZED -> EventLeg.NONE
        }
    }

    /**
     * There are only two outcomes: Live when the isLive flag is true, and Prematch for every other
     * match.
     */
    private fun mapMatchStatus(matchDto: Match): MatchStatus {
        return if (matchDto.isLive.isTrue) {
            MatchStatus.Live
        } else {
            MatchStatus.Prematch
        }
    }

    private fun build(matchDto: Match): EventScoreboard {

        // If parseUtcDate returns null, the current time is used instead, so the scoreboard always
        // carries a date.
        val date = offeringDateMapper.parseUtcDate( matchDto.matchDateUtc)
        val date1 = date ?: Date()

        // Contestants are taken by position, with index 0 feeding the home logo and index 1 the
        // away logo. With fewer than two entries, the missing side's names stay null and its logo
        // URL becomes "".
        val contestant1 = matchDto.contestantsList?.getOrNull(0)?.let {
            contestantMapper.map( it)
        }
        val contestant2 = matchDto.contestantsList?.getOrNull(1)?.let {
            contestantMapper.map(it)
        }

        // Missing text fields default to "" and a missing competition id to 0L. Only the opponent
        // names and short names, eventLeg and firstLegScore can be null here.
        return EventScoreboard(
            eventId = matchDto.matchId,
            eventName = matchDto.name ?: "",
            sportName = matchDto.competition?.sport?.name ?: "",
            sportEnum = parseLegacySport(matchDto.competition?.sport?.code.toString()),
            opponent1 = contestant1?.name,
            opponent2 = contestant2?.name,
            opponent1ShortName = contestant1?.shortName,
            opponent2ShortName = contestant2?.shortName,
            date = date1,
            eventLeg = matchDto.firstOrNull?.matchLegType?.let {
                mapLegType(
                    it
                )
            },
            firstLegScore = matchDto.firstOrNull?.tabOrNull?.let { buildContestantPair(it) },
            homeLogoUrl = contestant1?.logoUrl ?: "",
            awayLogoUrl = contestant2?.logoUrl ?: "",
            eventStatus = mapMatchStatus(matchDto),
            competitionId = matchDto.competition?.id ?: 0L,
            competitionName = matchDto.competition?.name ?: "",
            roundName = matchDto.firstOrNull?.roundName ?: "",
            displayCompetitionLogo = matchDto.competition.takeIf { competition: Competition -> competition.hasDisplayImage() }?.displayImage.isTrue ||
                matchDto.competition.hasLogoUrl(),
            competitionLogoUrl = matchDto.competition.takeIf { competition: Competition -> competition.hasLogoUrl() }?.logoUrl ?: "",
            countryCode = matchDto.competition.takeIf { competition: Competition ->  competition.hasCountryCode() }?.countryCode ?: "",
            liveTV = matchDto.hasLiveStream.isTrue
        )
    }

    /**
     * Status, competition id and logo flag are computed again here from the same message, with the
     * same expressions build uses, so the header and its scoreboard agree.
     */
    fun mapMatch(matchDto: Match): MatchHeaderDomain {
        val matchId: Long = matchDto.matchId
        val competitionId: Long = matchDto.competition?.id ?: 0L
        // True when the competition has its display flag set, or whenever it has a logo at all.
        val displayLogo = matchDto.competition.takeIf { it.hasDisplayImage() }?.displayImage.isTrue ||
            matchDto.competition.hasLogoUrl()
        // The match state comes from the match id, the sport code and matchDto.secondOrNull, and
        // is paired with the scoreboard below.
        val eventBetInfo = scoreboardMapper.toMatchState(
            matchDto.matchId,
            matchDto.competition.sport.code,
            matchDto.secondOrNull
        )
        val scoreboard = build(matchDto)
        val eventScoreboard = Scoreboard(scoreboard, eventBetInfo)
        // Only Sportradar widgets contribute. Entries for which optionalPrice yields null are
        // dropped.
        val priceWidgetInfo = matchDto.widgetsList
            .filter(Widget::hasSportradarWidget)
            .mapNotNull { it.optionalPrice }

        // Every Sportradar widget in the list contributes, in list order, unlike the Opta, IMG and
        // in-house lookups below.
        val sportRadarWidgetInfo = sportradarWidgetMapper.mapMatchWidgets(priceWidgetInfo)
        // The names cross over: isLive holds hasLiveStream and feeds hasStreaming, while
        // isLiveInVenue holds the isLive flag and feeds the isLive field.
        val isLive = matchDto.hasLiveStream.isTrue
        val isLiveInVenue = matchDto.isLive.isTrue
        // sportId receives the sport code, or "" when it is absent.
        val competitionStatus = matchDto.competition?.sport?.code ?: ""

        val eventStatus = mapMatchStatus(matchDto)

        // Only the first Opta widget is examined; if its optionalScore is null, the result is null
        // even when a later Opta widget has a score.
        val matchWidgetConfig = matchDto.widgetsList
            .firstOrNull(Widget::hasOptaWidget)
            ?.optionalScore
            ?.let(optaWidgetMapper::mapOptaWidget)

        // The IMG and in-house lookups follow the same first-match rule, using optionalStatistics
        // and optionalRanking respectively.
        val imgWidgetInfo = matchDto.widgetsList
            .firstOrNull(Widget::hasImgWidget)?.optionalStatistics
            ?.let(imgWidgetMapper::mapFightCard)
        val inHouseWidget = matchDto.widgetsList.firstOrNull { it.hasInHouseWidget() }?.optionalRanking
            ?.let(inHouseWidgetMapper::mapWidget)

        // Markets from all subcategories are flattened in order, so superSubDuration comes from
        // the first market, across every subcategory, that has one, and is null when none does.
        val markets = mutableListOf<Market>()
        for (subcategory in matchDto.subCategoriesList) markets.addAll(subcategory.marketsList)
        val superSubDuration = markets
            .find(Market::hasSuperSubDuration)?.superSubDuration
        // Without the presence check the provider is null, and an UNRECOGNIZED value also gives
        // null, so a null streamingProvider covers both cases.
        val streamingProviders = if(matchDto.hasStreamingProviderType()) matchDto.streamingProviderType
            .mapStreamingProvider() else null
        return MatchHeaderDomain(
            scoreboard = eventScoreboard,
            eventId = matchId,
            competitionId = competitionId,
            competitionDisplayLogo = displayLogo,
            isLive = isLiveInVenue,
            sportRadarWidgetInfo = sportRadarWidgetInfo,
            performWidgetInfo = matchWidgetConfig,
            imgWidgetInfo = imgWidgetInfo,
            eventStatus = eventStatus,
            hasStreaming = isLive,
            sportId = competitionStatus,
            inHouseWidgetInfo = inHouseWidget,
            superSubDuration = superSubDuration,
            streamingProvider = streamingProviders
        )
    }

    /**
     * Each known provider type maps one-to-one to the StreamingProvider of the same name; the
     * result is nullable only because of UNRECOGNIZED.
     */
    private fun StreamingProviderType.mapStreamingProvider(): StreamingProvider? {
        return when (this) {
            StreamingProviderType.STREAMING_PROVIDER_TYPE_IMG -> StreamingProvider.IMG
            StreamingProviderType.STREAMING_PROVIDER_TYPE_PERFORM -> StreamingProvider.PERFORM
            StreamingProviderType.STREAMING_PROVIDER_TYPE_SPORT_RADAR -> StreamingProvider.SPORT_RADAR
            StreamingProviderType.STREAMING_PROVIDER_TYPE_BETGENIUS -> StreamingProvider.BETGENIUS
            StreamingProviderType.STREAMING_PROVIDER_TYPE_TWITCH -> StreamingProvider.TWITCH
            StreamingProviderType.STREAMING_PROVIDER_TYPE_YOUTUBE -> StreamingProvider.YOUTUBE
            StreamingProviderType.UNRECOGNIZED -> null
        }
    }
}
