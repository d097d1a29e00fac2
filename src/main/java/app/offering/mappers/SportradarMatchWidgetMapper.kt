package app.offering.mappers

import app.competition.CompetitionDomain
import app.competition2.CompetitionInfo
import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import app.match2.SportMapper
import app.topplayer.TopPlayersCarousel
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.getIfSet
import com.jaldavex.offering.access.api.toCarousel
import javax.inject.Inject

/**
 * Maps MarketGroup to CompetitionDomain.
 *
 * @param eventDomainMapper Mapper for match events
 * @param filterMapper Mapper for market type filters (MarketTypeCode → MarketTypeFilter)
 * @param topPlayerMapper Mapper for the top players of the carousel
 */
class SportradarMatchWidgetMapper @Inject constructor(
    private val eventDomainMapper: MatchMapper,
    private val filterMapper: MarketTypeMapper,
    private val topPlayerMapper: TopPlayerMapper,
) {

    /**
     * Maps a MarketGroup proto to a CompetitionDomain.
     *
     * @param dto The MarketGroup, may be null
     * @return CompetitionDomain with header, filters, matches, and optional top players carousel
     */
    fun map(dto: AccessApiProto5.MarketGroup?): CompetitionDomain {
        // Get market from the first match's competition
        val competition = dto?.matchesList?.firstOrNull()?.competition
        // A null dto, an empty match list or a competition with nothing set all leave market null,
        // so sport is parsed from null and sportName falls back to an empty string.
        val market = competition?.getIfSet()
        val sport = SportMapper.parseLegacySport(market?.code)
        val sportName = market?.name ?: ""

        // All other header fields keep their default values
        val header = CompetitionInfo.Info(
            sportEnum = sport,
            sportName = sportName,
            defaultMarketTypeId = dto?.defaultMarketTypeCode,
        )

        // A null dto gives an empty filter list instead of failing; filters keep the order of
        // marketTypeCodesList.
        val domainFilters = dto?.marketTypeCodesList?.map { filterMapper.map(it) } ?: emptyList()
        // Every match is mapped, though only the first match's competition feeds the header.
        val events = (dto?.matchesList ?: emptyList()).map { eventDomainMapper.map(it) }

        // Map top players carousel if present
        val carousel = dto?.toCarousel()?.let { topPlayers ->
            TopPlayersCarousel(
                title = topPlayers.title,
                topPlayers = topPlayers.topPlayersList.map { topPlayerMapper.map(it) }
            )
        }

        return CompetitionDomain(
            header = header,
            filters = domainFilters,
            matches = events,
            topPlayersCarousel = carousel,
        )
    }
}
