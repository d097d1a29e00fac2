package com.jaldavex.offer.popular.ui

import app.layout.toPacked
import app.match2.CoinLocation

/**
 * Forwards a click on a popular boosted odd to [onClick] as a [ClickOnOdds] action.
 */
internal class BetIdPairCallback(private val onClick: (ClickOnOdds) -> Unit) {
    /**
     * The selection id passes unchanged; the tapped position is packed as the actions carry it.
     */
    fun dispatchPair(id1: Long, id2: androidx.compose.ui.unit.IntOffset) {
        onClick(ClickOnOdds(id1, CoinLocation(id2.x, id2.y).toPacked()))
    }
}
