package app.market.subtitle

import betting2.NoCta
import betting2.TextResource
import betting2.Visibility

sealed interface MarketSubtitleViewState {

    val title: TextResource

    data class Single(override val title: TextResource) : MarketSubtitleViewState

    /**
     * Grouped draws up to three columns after the title. Each column defaults to Visibility.Gone
     * and the title defaults to NoCta().
     */
    data class Grouped(
        override val title: TextResource = NoCta(),
        val column1: Visibility<MarketSubtitleColumnViewState> = Visibility.Gone,
        val column2: Visibility<MarketSubtitleColumnViewState> = Visibility.Gone,
        val column3: Visibility<MarketSubtitleColumnViewState> = Visibility.Gone
    ) : MarketSubtitleViewState
}
