/*
 * Turns one AccessApiProto.RecentBetMarket into a CalsaLor whose selections list holds exactly one
 * mapped selection, and copies the market name and recent bet count across.
 */
package app.market.mapping2

import app.market.mapping.SelectionMapper
import com.jaldavex.offering.access.api.AccessApiProto
import app.bet.CalsaLor

class CalsaLorMapper(private val selectionMapper: SelectionMapper) {
    fun map(calsaLor: AccessApiProto.RecentBetMarket): CalsaLor {
        // The third constructor parameter keeps its default value
        return CalsaLor(
                selections = listOf(selectionMapper.map(calsaLor.selection, false)),
                name = calsaLor.marketName,
                betCount = calsaLor.recentBetCount
        )
    }
}
