package com.jaldavex.offer.popular.ui

import common.PackedLong

internal class PlayerIdLambda(
    private val onAction: (PopularAction) -> Unit
) : (Long, PackedLong) -> Unit {
    /**
     * The event id and value are passed through unchanged.
     */
    override fun invoke(eventId: Long, value: PackedLong) {
        onAction(ClickOnTopPlayerOdds(eventId, value))
    }
}
