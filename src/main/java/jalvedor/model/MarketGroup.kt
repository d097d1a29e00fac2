/*
 * Models a market group as a sealed interface with four variants: Single carries flat market
 * fields, Group holds GroupSubMarket entries, and Slider and Tabs hold named containers that
 * themselves hold MarketGroup lists. This lets the structure nest to any depth. Every variant is
 * declared here, so a when over MarketGroup can be exhaustive.
 */
package jalvedor.model

sealed interface MarketGroup {
    /**
     * Every variant defaults this to an empty list.
     */
    val categories: List<String>
    /**
     * Nullable in all variants and defaulted to null, so a group need not belong to a match.
     */
    val matchId: Long?
    val id: Long

    /**
     * Every parameter has a default, so Single() builds a valid instance with id 0.
     */
    data class Single(
        override val id: Long = 0,
        val isSuspended: Boolean = false,
        override val categories: List<String> = emptyList(),
        val marketSelectorType: SelectionStatus = SelectionStatus.Default,
        val marketCount: Int = 0,
        val hasBoost: Boolean = false,
        val isAvailableForCashout: Boolean = false,
        val isAvailableForMultiplus: Boolean = false,
        val isMainMarket: Boolean = false,
        val isPelladexEligible: Boolean = false,
        val formattedName: String = "",
        val fullName: String = "",
        override val matchId: Long? = null,
        val rowSelectionsLayout: JalvedorLayout = JalvedorLayout.Single(emptyList()),
        val marketTypeCategory: String? = null,
        val position: Int? = null,
        val isGoalScorer: Boolean = false,
        val numericValue: Double = 0.0,
        val superSubDuration: Int? = null,
        val isOutright: Boolean = false,
    ) : MarketGroup

    /**
     * subMarkets has no default but accepts null, so callers must pass either null or a list
     * explicitly; id defaults to 0 as in Single.
     */
    data class Group(
        override val id: Long = 0,
        val hasBoost: Boolean = false,
        val isAvailableForCashout: Boolean = false,
        val isAvailableForMultiplus: Boolean = false,
        val isPelladexEligible: Boolean = false,
        val formattedName: String = "",
        override val matchId: Long? = null,
        val subMarkets: List<GroupSubMarket>?,
        val marketTypeLayout: PresentationMode = PresentationMode.NORMAL,
        override val categories: List<String> = emptyList(),
        val marketSelectorType: SelectionStatus = SelectionStatus.Default,
    ) : MarketGroup

    /**
     * Unlike Single and Group, id and name must be given.
     */
    data class Slider(
        override val id: Long,
        val name: String,
        override val matchId: Long? = null,
        val sliderMarkets: List<EventSliderMarketContainer> = emptyList(),
        override val categories: List<String> = emptyList(),
        val marketSelectorType: SelectionStatus = SelectionStatus.Default,
    ) : MarketGroup

    /**
     * Same shape as Slider, but its containers carry only a name and markets, with no id or
     * default index.
     */
    data class Tabs(
        override val id: Long,
        val name: String,
        override val matchId: Long? = null,
        val marketContainers: List<EventGroupMarketContainer> = emptyList(),
        override val categories: List<String> = emptyList(),
        val marketSelectorType: SelectionStatus = SelectionStatus.Default,
    ) : MarketGroup
}
