/*
 * Turns a title and a MarketGroup into a WelnoDexViewState, choosing a mapping for each market
 * kind. Single and Group copy the market's own flags, Slider combines the flags of its nested
 * single markets, and Tabs gets the empty default state.
 */
package welnodex

import jalvedor.model.MarketGroup
import betting2.Visibility

class WelnoDexViewStateMapper {
    /**
     * The when is an expression over MarketGroup subtypes with no else branch, so adding a subtype
     * fails to compile until it is mapped here.
     */
    fun toViewState(title: String, market: MarketGroup) = when (market) {
        is MarketGroup.Single -> mapBettingMarket(title, market)
        is MarketGroup.Group -> mapSimpleMarket(title, market)
        is MarketGroup.Tabs -> emptyViewState()
        is MarketGroup.Slider -> mapComboMarket(title, market)
    }

    /**
     * Same flags as a Single market, but the hint button stays hidden for a group.
     */
    private fun mapSimpleMarket(title: String, market: MarketGroup.Group): WelnoDexViewState =
        WelnoDexViewState(
            title = title,
            hintIconViewState = Visibility.Gone,
            myCombiIconVisible = market.isPelladexEligible,
            cashOutIconVisible = market.isAvailableForCashout,
            multiPlusIconVisible = market.isAvailableForMultiplus,
            boostIconVisible = market.hasBoost,
        )

    private fun mapBettingMarket(title: String, market: MarketGroup.Single): WelnoDexViewState =
        WelnoDexViewState(
            title = title,
            hintIconViewState = Visibility.Visible(market.id),
            myCombiIconVisible = market.isPelladexEligible,
            cashOutIconVisible = market.isAvailableForCashout,
            multiPlusIconVisible = market.isAvailableForMultiplus,
            boostIconVisible = market.hasBoost,
        )

    private fun mapComboMarket(title: String, market: MarketGroup.Slider): WelnoDexViewState {
        // Nested entries that are not Single markets are dropped. For example, two singles with
        // cashout true and false give a hidden cashout icon.
        val sliderMarkets = market.sliderMarkets.flatMap { it.markets }.filterIsInstance<MarketGroup.Single>()
        // An icon is shown only when every market of the slider supports it (also when there are none)
        return WelnoDexViewState(
            title = title,
            hintIconViewState = Visibility.Visible(market.id),
            myCombiIconVisible = sliderMarkets.all { it.isPelladexEligible },
            cashOutIconVisible = sliderMarkets.all { it.isAvailableForCashout },
            multiPlusIconVisible = sliderMarkets.all { it.isAvailableForMultiplus },
            boostIconVisible = sliderMarkets.all { it.hasBoost },
        )
    }

    private fun emptyViewState() = WelnoDexViewState()
}
