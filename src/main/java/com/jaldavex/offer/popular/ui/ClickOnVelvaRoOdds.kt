package com.jaldavex.offer.popular.ui

import geometry.ClickEvent

data class ClickOnVelvaRoOdds(
    val velvaRoId: String,
    val coinLocation: ClickEvent
) : OddsContent {
    /**
     * Label reads ClickOnOdds, not the class name, matching other click variants.
     */
    override fun toString(): String = "ClickOnOdds(velvaRoId=$velvaRoId, coinLocation=$coinLocation)"
}
