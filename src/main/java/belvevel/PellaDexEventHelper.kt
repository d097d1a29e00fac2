/*
 * Extension lookups over an event's markets that delegate per-market search to findSelection or
 * match market ids directly.
 */
package belvevel

import markets.Summary

/**
 * Invokes callback once for every market where findSelection finds selectionId, so the same id can
 * yield several calls.
 */
inline fun PellaDexEvent.forEachSelection(
    selectionId: Long,
    crossinline callback: (PellaDexMarket, PellaDexSelection.Single) -> Unit,
) {
    markets.forEach {
        val selection = it.findSelection(selectionId)
        if (selection != null) callback(it, selection)
    }
}

/**
 * Matches selectionId against market ids, a Single's own id or a Group's sub-market ids, returning
 * null when nothing matches. For example, a Group with sub-markets 5 and 7 and a selectionId of 7
 * yields Summary(7, name of sub-market 7).
 */
fun PellaDexEvent.findSelectionSummary(selectionId: Long): Summary? {
    return markets.firstOrNull {
        when (it) {
            is PellaDexMarket.Group -> {
                it.subMarkets?.any { subMarket -> subMarket.id == selectionId } ?: false
            }
            is PellaDexMarket.Single -> {
                it.id == selectionId
            }
        }
    }?.let {
        when (it) {
            is PellaDexMarket.Group -> {
                val selection = it.subMarkets?.firstOrNull { subMarket -> subMarket.id == selectionId }
                Summary(
                    selectionId = selection?.id ?: 0,
                    market = selection?.name.orEmpty(),
                )
            }
            is PellaDexMarket.Single -> {
                Summary(
                    selectionId = it.id,
                    market = it.name,
                )
            }
        }
    }
}
