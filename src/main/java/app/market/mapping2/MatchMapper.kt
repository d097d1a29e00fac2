package app.market.mapping2

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.event.EventDomain
import app.event.EventVisual
import app.extensions.isTrue
import app.extensions.toDomainEventId
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.offering.mapping.SelectionMapper
import jalvedor.model.Category
import jalvedor.model.SubCategory
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.RecentBetMarket
import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel
import com.jaldavex.offering.access.api.getFirstOrNull
import com.jaldavex.offering.access.api.getSecondOrNull
import com.jaldavex.offering.access.api.getThirdOrNull
import java.util.Date

/**
 * Three constructor dependencies share the simple name MatchMapper with this class, so each is
 * written with its full package to tell them apart.
 */
class MatchMapper(
    private val matchHeaderDomainMapper: match.mapping.MatchMapper,
    private val eventMarketSingleMapper:  SingleMarketMapper,
    private val eventGroupMarketMapper: EventMarketMapper,
    private val hotMarketSelectionMapper: CalsaLorMapper,
    private val velvaRoMapper: app.match.MatchMapper,
    private val peltaRixMapper: SelectionMapper,
    private val contestantMapper: ContestantMapper,
    private val scoreboardMapper: app.match.dto.MatchMapper,
    private val offeringDateMapper: UtcDateMapper,
    private val eventCompetitionDomainMapper: CompetitionDomainMapper,
    private val marketSelectorTypeMapper: MarketExtraMapper,
) {
    /**
     * Without topMyCombis or alriNor, topMycombis and eventMarketBetExamples come out empty. Some
     * fields never come from matchDto: liveScore is always null and selectedMarkets always empty.
     * When parseUtcDate yields null the date falls back to the current time, and openMarketCount
     * is null rather than 0 when the field is unset.
     */
    fun map(
        matchDto: Match,
        topMyCombis: List<VelvaRoModel> = listOf(),
        alriNor: List<RecentBetMarket> = listOf(),
    ) =
        EventDomain(
            date = offeringDateMapper.parseUtcDate(matchDto.matchDateUtc) ?: Date(),
            id = matchDto.matchId.toDomainEventId(),
            isLive = matchDto.isLive.isTrue,
            match = matchHeaderDomainMapper.mapMatch(matchDto),
            name = matchDto.name.orEmpty(),
            contestants = matchDto.contestantsList?.map(contestantMapper::map),
            liveScore = null,
            scoreboard = scoreboardMapper.toMatchState(
                matchId = matchDto.matchId,
                sportCode = matchDto.competition.sport.code,
                scoreboard = matchDto.getSecondOrNull(),
            ),
            isBBEligible = matchDto.isPelladexEligible,
            competition = eventCompetitionDomainMapper.mapCompetition(
                matchDomain = matchDto.competition,
                competitionSport = matchDto.getFirstOrNull(),
            ),
            hasStreaming = matchDto.hasLiveStream.isTrue,
            openMarketCount = if (matchDto.hasOpenMarketCount()) matchDto.openMarketCount else null,
            isMOTD = matchDto.isMatchOfTheDay,
            visual = EventVisual(
                matchUrl = if (matchDto.getThirdOrNull()?.hasMatchUrl().isTrue) matchDto.getThirdOrNull()?.matchUrl else null,
                patternUrl = if (matchDto.getThirdOrNull()?.hasPatternUrl().isTrue) matchDto.getThirdOrNull()?.patternUrl else null,
            ),
            mainMarket = matchDto.market?.let {
                // The market's own name becomes its title. With no market, mainMarket is null.
                eventMarketSingleMapper.map(
                    dto = it,
                    title = it.name,
                    marketExtra = marketSelectorTypeMapper.mapMarketExtra(it)
                )
            },
            eventMarketBetExamples = alriNor.map(hotMarketSelectionMapper::map),
            selectedMarkets = emptyList(),
            topMycombis = topMyCombis.map { velvaRoMapper.toMatch(it) },
            peltaRix = matchDto.peltaRixList.map(peltaRixMapper::mapSelection),
            categories = matchDto.categoriesList.map {
                // A null id or name becomes an empty string here, while SubCategory below takes
                // them as they are.
                Category(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty()
                )
            },
            subCategories = matchDto.subCategoriesList.map {
                // Markets keep the order of marketsList.
                SubCategory(
                    id = it.id,
                    name = it.name,
                    markets = it.marketsList.map(eventGroupMarketMapper::map)
                )
            }
        )
}
