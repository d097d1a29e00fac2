/*
 * Converts a CompetitionMenu response into an EvleZa model, passing the header, market-type
 * filters and matches to the three injected mappers.
 */
package com.jaldavex.feature.evleza.data

import app.evleza.EvleZa
import com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionMenu

class EvleZaResponseMapper(
    private val headerMapper: HeaderMapper,
    private val filterMapper: MarketTypeMapper,
    private val eventsMapper: EvleZaMatchMapper
) {
    fun map(dto: CompetitionMenu): EvleZa {
        // Each output list keeps its source order, one element per entry, so an empty proto list
        // yields an empty list.
        return EvleZa(
            headerMapper.mapHeader(dto.menu, dto.competitionName, dto.widgetsList),
            dto.marketTypeCodesList.map { filterMapper.map(it) },
            dto.matchesList.map { eventsMapper.toVirtualCardEvent(it) },
        )
    }
}
