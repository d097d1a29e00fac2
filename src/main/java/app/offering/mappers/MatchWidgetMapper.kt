/*
 * Turns a top-players message, which may be null, into a CompetitionDomain whose header holds only
 * sport data and the default market type. Matches go through MatchMapper, market type codes
 * through MarketTypeMapper and carousel players through TopPlayerMapper.
 */
package app.offering.mappers

import app.competition.CompetitionDomain
import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import app.match2.SportMapper
import app.topplayer.TopPlayersCarousel
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.extractTopPlayersCarousel
import com.jaldavex.offering.access.api.getIfSet
import app.competition2.CompetitionInfo
import javax.inject.Inject

/**
 * Maps TopPlayersMessage to CompetitionDomain.
 */
class MatchWidgetMapper @Inject constructor(
    private val eventDomainMapper: MatchMapper,
    private val filterMapper: MarketTypeMapper,
    private val topPlayerMapper: TopPlayerMapper,
) {

    /**
     * A null message yields empty filters and matches, no carousel, and an empty sport name.
     */
    fun map(message: AccessApiProto5.TopPlayersMessage?): CompetitionDomain {
        // Get market from the first match's competition
        val competition = message?.matchesList?.firstOrNull()?.competition
        // Sport comes from the first match's competition only; with no matches the market is null.
        val market = competition?.getIfSet()
        val sport = SportMapper.parseLegacySport(market?.code)
        // Falls back to an empty string when no market is found.
        val sportName = market?.name ?: ""

        // All other header fields keep their default values
        val header = CompetitionInfo.Info(
            sportEnum = sport,
            sportName = sportName,
            defaultMarketTypeId = message?.defaultMarketTypeCode,
        )

        // The elvis operator covers a null message, so filters are never null.
        val domainFilters = message?.marketTypeCodesList?.map { filterMapper.map(it) } ?: emptyList()
        val events = (message?.matchesList ?: emptyList()).map { eventDomainMapper.map(it) }

        // A carousel is built only when one can be extracted, mapping its players in list order.
        val carousel = message?.extractTopPlayersCarousel()?.let { topPlayers ->
            TopPlayersCarousel(
                title = topPlayers.title,
                topPlayers = topPlayers.topPlayersList.map { topPlayerMapper.map(it) }
            )
        }

        // Returns the same domain type as CompetitionWidgetMapper, so callers can handle both
        // alike.
        return CompetitionDomain(
            header = header,
            filters = domainFilters,
            matches = events,
            topPlayersCarousel = carousel,
        )
    }
}
