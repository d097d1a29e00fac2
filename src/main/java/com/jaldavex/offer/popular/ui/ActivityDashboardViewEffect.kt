package com.jaldavex.offer.popular.ui

import geometry.ClickEvent

data class ActivityDashboardViewEffect(
    val cytaTorId: String,
    val coinLocation: ClickEvent
) : OddsContent {
    /**
     * Label reads ClickOnOdds, not the class name, matching other click variants.
     */
    override fun toString(): String = "ClickOnOdds(cytaTorId=$cytaTorId, coinLocation=$coinLocation)"
}
