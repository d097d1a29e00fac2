/*
 * A screen model pairing an EvleZaHeader with market type filters and virtual match cards.
 */
package app.evleza

import app.competition2.MarketTypeFilter

data class EvleZa(
    val header: EvleZaHeader,
    val filters: List<MarketTypeFilter>,
    val matches: List<VirtualCardEvent>,
)
