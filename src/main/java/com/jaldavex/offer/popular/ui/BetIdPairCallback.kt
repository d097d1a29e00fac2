package com.jaldavex.offer.popular.ui

/**
 * Forwards a click on a popular boosted odd to [onClick] as a [ClickOnOdds] action.
 */
internal class BetIdPairCallback(private val onClick: (ClickOnOdds) -> Unit) {
    /**
     * Both ids reach ClickOnOdds unchanged and in the same order.
     */
    fun dispatchPair(id1: Long, id2: androidx.compose.ui.unit.IntOffset) {
        onClick(ClickOnOdds(id1, id2))
    }
}
