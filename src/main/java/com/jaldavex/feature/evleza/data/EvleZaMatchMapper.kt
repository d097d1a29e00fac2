/*
 * Converts an access API match message into the VirtualCardEvent that the virtual card shows. The
 * market is built first because its row-selection layout also supplies the card's selection list.
 * The scoreboard, contestants and widget info each come from their own injected mapper, and the
 * result is built in a single pass.
 */
package com.jaldavex.feature.evleza.data

import app.contestant.ContestantMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.match.dto.MatchMapper
import app.match2.PlayMode
import app.scoreboard.Scoreboard
import app.evleza.VirtualCardEvent
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.secondOrNull

class EvleZaMatchMapper(
    private val scoreboardMapper: MatchMapper,
    private val eventMarketSingleMapper: SingleMarketMapper,
    private val marketSelectorTypeMapper: MarketExtraMapper,
    private val contestantMapper: ContestantMapper,
    private val sportradarWidgetMapper: WidgetMapper
) {
    /**
     * Builds the event in one pass and keeps no state between calls. A missing market, or a
     * missing contestant list, yields empty lists rather than failing.
     */
    fun toVirtualCardEvent(dto: Match): VirtualCardEvent {
        // Null when the match carries no market, which also makes marketSelections empty further
        // down.
        val market = dto.market?.let {
               eventMarketSingleMapper.map(
                    marketDto = it,
                    name = it.name,
                    marketSelectorType = marketSelectorTypeMapper.mapMarketExtra(it)
                )
            }
        val matchId = dto.matchId
        val competitionId = dto.competition.id
        return VirtualCardEvent(
            eventId = matchId,
            competitionId = competitionId,
            scoreboard = Scoreboard(
                data = scoreboardMapper.toMatchState(matchId, dto.competition.sport.code, dto.secondOrNull),
                event = scoreboardMapper.toMatch(dto).copy(sportType = PlayMode.VIRTUAL)
            ),
            market = market,
            marketSelections = market?.rowSelectionsLayout?.selections ?: emptyList(),
            contestants = dto.contestantsList?.map(contestantMapper::map) ?: emptyList(),
            sportradarWidgetInfo = sportradarWidgetMapper.mapMatchWidgets(
                widgets = dto.widgetsList.filter { it.hasSportradarWidget() }.map { it.sportradarWidget }
            )
        )
    }
}
