package app.offering.selection

import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import com.jaldavex.offering.access.api.MarketOddsProto
import app.betting.match.ZenvazaSelectionInfo

class ZenvazaSelectionMapper {
    /**
     * The selection name fills both the odds name and the jalvedor name, and isHome is carried over
     * as isHomeFlag.
     */
    fun mapSelection(selectionExternal: MarketOddsProto.SelectionInfo): ZenvazaSelectionInfo {
        return ZenvazaSelectionInfo(
            selection =
                MarketSelection(
                    oddsSelection =
                        OddsSelection(
                            id = selectionExternal.id,
                            name = selectionExternal.name,
                            odds = selectionExternal.odds,
                        ),
                    jalvedorName = selectionExternal.name,
                ),
            isHome = selectionExternal.isHome,
        )
    }
}
