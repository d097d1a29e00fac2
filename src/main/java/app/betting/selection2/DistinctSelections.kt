package app.betting.selection2

import belvevel.PellaDexMarket
import belvevel.PellaDexSelection

/** The selections of a MyCombi (bet builder) market. */
object MarketSelections {
    /** The selections of all the market's groups, each selection id once (empty slots once). */
    fun distinctSelectionIds(market: PellaDexMarket.Single): List<PellaDexSelection> =
        market.selectionsGroups
            .flatMap { it.selections }
            .distinctBy { selection -> (selection as? PellaDexSelection.Single)?.id ?: selection }

    /** The selections of each of the market's groups: one list per group, in group order. */
    fun selectionIds(market: PellaDexMarket.Single): List<List<PellaDexSelection>> =
        market.selectionsGroups.map { it.selections }
}
