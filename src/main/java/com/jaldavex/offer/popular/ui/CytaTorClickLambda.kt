package com.jaldavex.offer.popular.ui

import androidx.compose.ui.unit.IntOffset
import app.layout.toPacked
import app.match2.CoinLocation

internal class CytaTorClickLambda(
    private val onAction: (PopularAction) -> Unit
) : (String, IntOffset) -> Unit {
    /**
     * The id passes unchanged; the tapped position is packed as the actions carry it.
     */
    override fun invoke(cytaTorId: String, value: IntOffset) {
        onAction(ActivityDashboardViewEffect(cytaTorId, CoinLocation(value.x, value.y).toPacked()))
    }
}
