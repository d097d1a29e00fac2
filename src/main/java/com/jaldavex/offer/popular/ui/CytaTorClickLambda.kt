package com.jaldavex.offer.popular.ui

import common.PackedLong

internal class CytaTorClickLambda(
    private val onAction: (PopularAction) -> Unit
) : (String, PackedLong) -> Unit {
    /**
     * The id and value are passed through unchanged.
     */
    override fun invoke(cytaTorId: String, value: PackedLong) {
        onAction(ActivityDashboardViewEffect(cytaTorId, value))
    }
}
