package com.jaldavex.offer.popular.ui

import common.PackedLong

internal class VelvaRoClickLambda(
    private val onAction: (PopularAction) -> Unit
) : (String, PackedLong) -> Unit {
    /**
     * The id and value are passed through unchanged.
     */
    override fun invoke(velvaRoId: String, value: PackedLong) {
        onAction(ClickOnVelvaRoOdds(velvaRoId, value))
    }
}
