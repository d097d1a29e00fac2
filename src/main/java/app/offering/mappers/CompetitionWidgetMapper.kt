package app.offering.mappers

import app.competition.CompetitionDomain
import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import app.topplayer.TopPlayersCarousel
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.cardOrNull
import javax.inject.Inject

/**
 * Maps CompetitionOffering to CompetitionDomain.
 *
 * @param filterMapper Mapper for market type filters (MarketTypeCode → MarketTypeFilter)
 * @param eventDomainMapper Mapper for match events
 * @param headerMapper Mapper for competition header with widget support (Competition → CompetitionInfo.Info)
 * @param topPlayerMapper Mapper for the top players of the carousel
 */
class CompetitionWidgetMapper @Inject constructor(
    private val filterMapper: MarketTypeMapper,
    private val eventDomainMapper: MatchMapper,
    private val headerMapper: HeaderMapper,
    private val topPlayerMapper: TopPlayerMapper,
) {

    /**
     * Maps a CompetitionOffering proto to a CompetitionDomain.
     *
     * @param dto The CompetitionOffering to map
     * @return CompetitionDomain with header (including season info), filters, matches, and optional top players carousel
     */
    fun map(dto: AccessApiProto5.CompetitionOffering): CompetitionDomain {
        val competition = dto.competition
        val defaultMarketTypeCode = dto.defaultMarketTypeCode
        val hasOutright = dto.hasOutright
        // Outright-only needs outrights and no matches at all, so a false hasOutright always gives
        // false, whatever the match count.
        val hasOutrightOnly = dto.hasOutright && dto.matchesList.isEmpty()

        // The header, season id included, comes from the competition and widgets, not from
        // matches, so an offering with no matches still gets a full header.
        val info = headerMapper.buildHeader(
            competition = competition,
            defaultMarketTypeCode = defaultMarketTypeCode,
            hasOutright = hasOutright,
            hasOutrightOnly = hasOutrightOnly,
            widgets = dto.widgetsList
        )

        // Filter order follows marketTypeCodesList, and an empty list gives no filters.
        val domainFilters = dto.marketTypeCodesList.map { filterMapper.map(it) }
        // Matches keep their proto order, and an empty list gives no events.
        val events = dto.matchesList.map { eventDomainMapper.map(it) }

        // Map top players carousel if present
        val carousel = dto.cardOrNull?.let { topPlayers ->
            TopPlayersCarousel(
                title = topPlayers.title,
                topPlayers = topPlayers.topPlayersList.map { topPlayerMapper.map(it) }
            )
        }

        return CompetitionDomain(
            header = info,
            filters = domainFilters,
            matches = events,
            topPlayersCarousel = carousel,
        )
    }
}
