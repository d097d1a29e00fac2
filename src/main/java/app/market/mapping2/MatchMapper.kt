/*
 * Turns a protocol-buffer Match into an EventDomain in a single call to map, handing each part of
 * the match to one of the injected mappers and copying plain fields across directly. The values
 * read through firstOrNull, secondOrNull and thirdOrNull feed, in that order, the competition, the
 * scoreboard and the visual image and border URLs. The two optional lists passed alongside the
 * match are the only source of velvaRo and hotMarkets. The class keeps no state beyond its
 * mappers, so each call depends only on its arguments.
 */
package app.market.mapping2

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.event.EventDomain
import app.event.EventVisual
import app.extensions.isTrue
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.offering.mapping.SelectionMapper
import jalvedor.model.SubCategory
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.RecentBetMarket
import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel
import com.jaldavex.offering.access.api.firstOrNull
import com.jaldavex.offering.access.api.secondOrNull
import com.jaldavex.offering.access.api.thirdOrNull
import java.util.Date

/**
 * matchHeaderDomainMapper, velvaRoMapper and scoreboardMapper are three distinct MatchMapper types
 * from separate packages, told apart only by their qualified names. Passing one where another is
 * expected changes which type builds the header, the velvaRo entries or the scoreboard, so check
 * the package when editing these parameters.
 */
class MatchMapper(
    private val matchHeaderDomainMapper: match.MatchMapper,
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
     * Without topMyCombis or alriNor, velvaRo and hotMarkets come out empty. Some fields never
     * come from matchDto: liveId is always null and streamingMarkets always empty.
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
            eventId = matchDto.matchId,
            isLive = matchDto.isLive.isTrue,
            matchHeaderDomain = matchHeaderDomainMapper.mapMatch(matchDto),
            eventName = matchDto.name.orEmpty(),
            contestants = matchDto.contestantsList?.map(contestantMapper::map),
            liveId = null,
            scoreboard = scoreboardMapper.toMatchState(
                matchDto.matchId,
                matchDto.competition.sport.code,
                matchDto.secondOrNull,
            ),
            isPellaDexAvailable = matchDto.isPelladexEligible,
            eventCompetition = eventCompetitionDomainMapper.mapCompetition(
                matchDto.competition,
                matchDto.firstOrNull,
            ),
            hasLiveStreaming = matchDto.hasLiveStream.isTrue,
            openMarketCount = if (matchDto.hasOpenMarketCount()) matchDto.openMarketCount else null,
            isMatchOfTheDay = matchDto.isMatchOfTheDay,
            visual = EventVisual(
                imageUrl = if (matchDto.thirdOrNull?.hasMatchUrl().isTrue) matchDto.thirdOrNull?.matchUrl else null,
                borderUrl = if (matchDto.thirdOrNull?.hasPatternUrl().isTrue) matchDto.thirdOrNull?.patternUrl else null,
            ),
            market = matchDto.takeIf { it.hasMarket() }?.market?.let {
                // The market's own name becomes its title. With no market, market is null.
                eventMarketSingleMapper.map(
                    it,
                    it.name,
                    marketSelectorTypeMapper.mapMarketExtra(it)
                )
            },
            hotMarkets = alriNor.map(hotMarketSelectionMapper::map),
            streamingMarkets = emptyList(),
            velvaRo = topMyCombis.map { velvaRoMapper.toMatch(it) },
            peltaRix = matchDto.peltaRixList.map(peltaRixMapper::mapSelection),
            categories = matchDto.categoriesList.map {
                // Each category keeps only its id and name, with a null value turned into an empty
                // string by orEmpty, and its markets list is always empty; market data is attached
                // only to subCategories below.
                SubCategory(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    markets = emptyList<Any>()
                )
            },
            subCategories = matchDto.subCategoriesList.map {
                // The id goes through toString whatever its type, so a numeric id of 42 becomes
                // "42". The name is passed unchanged. Each market in marketsList is mapped by
                // eventGroupMarketMapper, and the source order is kept.
                SubCategory(
                    id = it.id.toString(),
                    name = it.name,
                    markets = it.marketsList.map(eventGroupMarketMapper::map)
                )
            }
        )
}
