package match

import com.jaldavex.offering.access.api.AccessApiProto.Competition
import com.jaldavex.offering.access.api.AccessApiProto.ContestantPair
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.MatchLegType
import com.jaldavex.offering.access.api.AccessApiProto.StreamingProviderType
import com.jaldavex.offering.access.api.AccessApiProto.Widget
import com.jaldavex.offering.access.api.getContestantPairOrNull
import com.jaldavex.offering.access.api.getFirstOrNull
import com.jaldavex.offering.access.api.getSecondOrNull
import com.jaldavex.offering.access.api.toOptionalPrice
import com.jaldavex.offering.access.api.toOptionalRanking
import com.jaldavex.offering.access.api.toOptionalScore
import com.jaldavex.offering.access.api.toOptionalStatistics
import app.contestant.ContestantMapper
import app.competition.mapping.UtcDateMapper
import extensions.isTrue
import extensions.parseLong
import app.matchheader.MatchHeaderDomain
import app.scoreboard.EventLeg
import app.scoreboard.EventScoreboard
import app.scoreboard.Score
import app.scoreboard.Scoreboard
import scoring.MatchDtoMapper
import sports.MatchStatus
import sports.parseLegacySport
import streaming.StreamingProvider
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import java.util.Date

/**
 * Maps an offering Match proto into MatchHeaderDomain. Contestants, dates, match state and widgets
 * are delegated to the injected mappers.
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

    private fun buildContestantPair(contestantPair: ContestantPair): Score {
        val contestant1 = contestantPair.contestant1
        val contestant2 = contestantPair.contestant2
        return Score(
            contestant1,
            contestant2
        )
    }

    /**
     * UNRECOGNIZED is the value protobuf returns for an enum number this build does not know. It
     * is treated the same as NONE.
     */
    private fun mapLegType(legType: MatchLegType): EventLeg {
        return when (legType) {
            MatchLegType.MATCH_LEG_TYPE_FIRST_LEG -> EventLeg.FIRST_LEG
            MatchLegType.MATCH_LEG_TYPE_SECOND_LEG -> EventLeg.SECOND_LEG
            MatchLegType.MATCH_LEG_TYPE_NONE, MatchLegType.UNRECOGNIZED -> EventLeg.NONE
        }
    }

    /**
     * Status depends only on the match's isLive flag. The hasLiveStream flag feeds the separate
     * isLive fields instead.
     */
    private fun mapMatchStatus(matchDto: Match): MatchStatus {
        return if (isTrue(matchDto.isLive)) {
            MatchStatus.Live
        } else {
            MatchStatus.Prematch
        }
    }

    private fun build(matchDto: Match): Scoreboard {

        val date = offeringDateMapper.parseUtcDate( matchDto.matchDateUtc)
        // A missing or unparsable date falls back to the current time, so the scoreboard always
        // has a date.
        val date1 = date ?: Date()

        // getOrNull lets a match with fewer than two contestants still map. Missing names stay
        // null, and missing logos become "".
        val contestant1 = matchDto.contestantsList?.getOrNull(0)?.let {
            contestantMapper.map( it)
        }
        val contestant2 = matchDto.contestantsList?.getOrNull(1)?.let {
            contestantMapper.map(it)
        }

        return Scoreboard(
            id = parseLong(matchDto.matchId),
            name = matchDto.name ?: "",
            competitionStatus = matchDto.competition?.betStatus?.name ?: "",
            sport = parseLegacySport(matchDto.competition?.betStatus?.code.toString()),
            opponent1Name = contestant1?.name,
            opponent2Name = contestant2?.name,
            opponent1ShortName = contestant1?.shortName,
            opponent2ShortName = contestant2?.shortName,
            matchDate = date1,
            matchLeg = matchDto.getFirstOrNull()?.matchLegType?.let {
                mapLegType(
                    it
                )
            },
            score = matchDto.getFirstOrNull()?.getContestantPairOrNull()?.let { buildContestantPair(it) },
            opponent1LogoUrl = contestant1?.logoUrl ?: "",
            opponent2LogoUrl = contestant2?.logoUrl ?: "",
            status = mapMatchStatus(matchDto),
            competitionId = parseLong(matchDto.competition?.competitionId),
            competitionName = matchDto.competition?.competitionName ?: "",
            roundName = matchDto.getFirstOrNull()?.roundName ?: "",
            hasLiveStream = isTrue(matchDto.competition.takeIf { competition: Competition -> competition.hasLiveTv() }?.liveTv) ||
                matchDto.competition.hasCompetitionLogo(),
            competitionLogoUrl = matchDto.competition.takeIf { competition: Competition -> competition.hasCompetitionLogo() }?.competitionLogo ?: "",
            competitionCountryCode = matchDto.competition.takeIf { competition: Competition ->  competition.hasCountryCode() }?.countryCode ?: "",
            isLive = isTrue( matchDto.hasLiveStream)
        )
    }

    fun mapMatch(matchDto: Match): MatchHeaderDomain {
        val matchId: Long = parseLong(matchDto.matchId)
        val competitionId: Long = parseLong(matchDto.competition?.competitionId)
        // True when the competition has liveTv set, or whenever it has a logo at all.
        val displayLogo = isTrue(matchDto.competition.takeIf { it.hasLiveTv() }?.liveTv) ||
            matchDto.competition.hasCompetitionLogo()
        // Match state is built from the second entry, while leg, score and round in build come
        // from the first.
        val eventBetInfo = scoreboardMapper.toMatchState(
            matchDto.matchId,
            matchDto.competition.betStatus.code,
            matchDto.getSecondOrNull()
        )
        val scoreboard = build(matchDto)
        val eventScoreboard = EventScoreboard(scoreboard, eventBetInfo)
        // Only widgets with selection2 contribute prices. Entries for which toOptionalPrice yields
        // null are dropped.
        val priceWidgetInfo = matchDto.widgetsList
            .filter(Widget::hasSelection2)
            .mapNotNull(Widget::toOptionalPrice)

        val sportRadarWidgetInfo = sportradarWidgetMapper.mapMatchWidgets(priceWidgetInfo)
        val isLive = isTrue(matchDto.hasLiveStream)
        val isLiveInVenue = isTrue(matchDto.isLive)
        // sportId receives the bet status code, or "" when it is absent.
        val competitionStatus = matchDto.competition?.betStatus?.code ?: ""

        val eventStatus = mapMatchStatus(matchDto)

        // Only the first widget of each kind is used and later ones are ignored. The result is
        // null when no widget matches.
        val matchWidgetConfig = matchDto.widgetsList
            .firstOrNull(Widget::hasOptaWidget)
            ?.toOptionalScore()
            ?.let(optaWidgetMapper::mapOptaWidget)

        val imgWidgetInfo = matchDto.widgetsList
            .firstOrNull(Widget::hasImgWidget)?.toOptionalStatistics()
            ?.let(imgWidgetMapper::mapFightCard)
        val inHouseWidget = matchDto.widgetsList.firstOrNull { it.hasInHouseWidget() }?.toOptionalRanking()
            ?.let(inHouseWidgetMapper::mapWidget)

        // Markets are flattened across subcategories in order. superSubDuration comes from the
        // first market that has one, or is null if none does.
        val markets = mutableListOf<Market>()
        for (subcategory in matchDto.subCategoriesList) markets.addAll(subcategory.marketsList)
        val superSubDuration = markets
            .find(Market::hasSuperSubDuration)?.superSubDuration
        // An unset provider type gives null, and UNRECOGNIZED also maps to null.
        val streamingProviders = if(matchDto.hasStreamingProviderType()) matchDto.streamingProviderType
            .mapStreamingProvider() else null
        return MatchHeaderDomain(
            scoreboard = eventScoreboard,
            matchId = matchId,
            competitionId = competitionId,
            displayCompetitionLogo = displayLogo,
            isLiveInVenue = isLiveInVenue,
            sportRadarWidgetInfo = sportRadarWidgetInfo,
            optaWidget = matchWidgetConfig,
            imgWidgetInfo = imgWidgetInfo,
            matchStatus = eventStatus,
            isLive = isLive,
            sportId = competitionStatus,
            inHouseWidget = inHouseWidget,
            superSubDuration = superSubDuration,
            streamingProvider = streamingProviders
        )
    }

    /**
     * The when expression must cover every enum value. A value added to StreamingProviderType will
     * fail compilation until a branch is added here.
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
