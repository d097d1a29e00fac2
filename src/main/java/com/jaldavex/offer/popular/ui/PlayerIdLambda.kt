package com.jaldavex.offer.popular.ui

import androidx.compose.ui.unit.IntOffset
import app.layout.toPacked
import app.match2.CoinLocation

internal class PlayerIdLambda(
    private val onAction: (PopularAction) -> Unit
) : (Long, IntOffset) -> Unit {
    /**
     * The selection id passes unchanged; the tapped position is packed as the actions carry it.
     */
    override fun invoke(selectionId: Long, value: IntOffset) {
        onAction(ClickOnSelectionOdds(selectionId, CoinLocation(value.x, value.y).toPacked()))
    }
}
