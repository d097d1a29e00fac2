/*
 * Models a bet builder market as either a Single holding selection groups or a Group whose
 * sub-markets are Singles. Both share a Long id that defaults to -1, and lookups branch on the two
 * cases with exhaustive when.
 */
package belvevel

import betting.MarketTypeLayout

sealed interface PellaDexMarket {
    val id: Long

    /**
     * subMarkets has no default and may be null; lookups treat null like an empty list.
     */
    data class Group(
        override val id: Long = -1,
        val formattedName: String = "",
        val subMarkets: List<Single>?,
        val marketTypeLayout: MarketTypeLayout = MarketTypeLayout.NORMAL,
        val categories: List<MarketTypeCategory> = emptyList(),
    ) : PellaDexMarket

    /**
     * Lookups consider only the PellaDexSelection.Single entries of the selectionsGroups.
     */
    data class Single(
        override val id: Long = -1,
        val name: String = "",
        val isSuspended: Boolean = false,
        val marketTypeCode: String = "",
        val marketTypeLayout: MarketTypeLayout = MarketTypeLayout.NORMAL,
        val categories: List<MarketTypeCategory> = emptyList(),
        val selectionsGroups: List<PellaDexSelectionsGroup> = emptyList(),
    ) : PellaDexMarket
}
