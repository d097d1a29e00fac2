package belmevel

/** What a market list asks its screen to do beside its state: scroll to the item at [ScrollToOutright.index]. */
sealed interface MarketListAction {
    data class ScrollToOutright(val index: Int) : MarketListAction
}
