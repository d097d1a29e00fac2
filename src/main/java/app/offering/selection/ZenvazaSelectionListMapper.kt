/*
 * Builds a match market from a gRPC market-selections response, mapping each selection through the
 * injected selection mapper.
 */
package app.offering.selection

import com.jaldavex.offering.access.api.MarketOddsProto
import app.betting.match.MatchMarket

class ZenvazaSelectionListMapper(
    private val grpcZenvazaSelectionMapper: ZenvazaSelectionMapper,
) {
    /**
     * The response's matchId fills offerId, while matchId is set empty and eventId zero.
     */
    fun map(response: MarketOddsProto.MatchMarketSelections) =
        MatchMarket(
            id = response.marketId,
            offerId = response.matchId,
            matchId = "",
            eventId = 0,
            selections = response.selectionsList.map { grpcZenvazaSelectionMapper.mapSelection(it) },
        )
}
