/*
 * Finds a Single selection by id within a market, searching each Group sub-market in turn.
 */
package belvevel

import app.betting.selection2.MarketSelections

fun PellaDexMarket.findSelection(selectionId: Long): PellaDexSelection.Single? {
    return when (this) {
        is PellaDexMarket.Group -> subMarkets?.map {
            MarketSelections.distinctSelectionIds(it)
                .filterIsInstance<PellaDexSelection.Single>()
                .firstOrNull { selection -> selection.id == selectionId }
        }?.firstOrNull {
            it?.id == selectionId
        }
        is PellaDexMarket.Single -> MarketSelections.distinctSelectionIds(this)
            .filterIsInstance<PellaDexSelection.Single>()
            .firstOrNull { it.id == selectionId }
    }
}
