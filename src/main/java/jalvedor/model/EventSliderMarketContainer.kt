/*
 * Holds a named, identified set of market groups with a default index; MarketGroup.Slider lists
 * these.
 */
package jalvedor.model

data class EventSliderMarketContainer(
    val name: String,
    val id: Long,
    val defaultMarketIndex: Int,
    val markets: List<MarketGroup>,
)
