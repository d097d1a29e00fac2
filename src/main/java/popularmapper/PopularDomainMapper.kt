package popularmapper

import app.event.PopularDomain
import app.eventfactory.TopPlayerMapper
import app.offering.OfferingMapper
import app.offering.mapping.GalsaVexItemMapper
import com.jaldavex.offering.access.api.AccessApiProto5.Highlights

/**
 * Maps the Popular (top bets) payload to its domain: the matches as event cards, the MyCombi
 * combinations, the ready-made multiples, the boosted odds and the top players, in the server's order.
 */
class PopularDomainMapper(
    private val eventMapper: app.market.mapping2.MatchMapper,
    private val cardEventMapper: app.event3.MatchMapper,
    private val velvaRoMapper: app.match.MatchMapper,
    private val cytaTorMapper: OfferingMapper,
    private val peltaRixMapper: GalsaVexItemMapper,
    private val topPlayerMapper: TopPlayerMapper,
) {

    fun map(highlights: Highlights): PopularDomain = PopularDomain(
        events = highlights.matchesList.map { cardEventMapper.toDomain(eventMapper.map(it)) },
        velvaRo = highlights.topMycombisList.map(velvaRoMapper::toMatch),
        cytaTor = highlights.cytaTorList.map(cytaTorMapper::mapEvent),
        peltaRix = highlights.peltaRixList.map(peltaRixMapper::map),
        topPlayers = highlights.topPlayersList.map(topPlayerMapper::map),
        myTeamId = if (highlights.hasMyTeamId()) highlights.myTeamId else null,
    )
}
