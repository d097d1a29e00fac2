package app.market.subtitle

import betting2.NO_CTA
import betting2.TextResource
import betting2.Visibility

sealed interface MarketSubtitleViewState {

    val title: TextResource

    data class Single(override val title: TextResource) : MarketSubtitleViewState

    /**
     * Grouped draws up to three columns after the title. Each column defaults to Visibility.Gone
     * and the title defaults to NO_CTA.
     */
    data class Grouped(
        override val title: TextResource = NO_CTA,
        val column1: Visibility = Visibility.Gone,
        val column2: Visibility = Visibility.Gone,
        val column3: Visibility = Visibility.Gone
    ) : MarketSubtitleViewState
}
