/*
 * Groups single-column selection blocks under an optional title for split cards.
 */
package jalvedor.model

data class MarketSplit(
    val title: String?,
    val selections: List<SelectionBlock.Single>
)
