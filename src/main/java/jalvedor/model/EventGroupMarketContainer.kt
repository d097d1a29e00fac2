/*
 * Holds a name and its market groups; MarketGroup.Tabs keeps a list of these.
 */
package jalvedor.model

data class EventGroupMarketContainer(
    val name: String,
    val markets: List<MarketGroup>,
)
