package com.jaldavex.offer.popular.ui

import geometry.ClickEvent

data class ClickOnSelectionOdds(
    val selectionId: Long,
    val coinLocation: ClickEvent
) : OddsContent {
    /**
     * Label reads ClickOnOdds, not the class name, matching other click variants.
     */
    override fun toString(): String = "ClickOnOdds(selectionId=$selectionId, coinLocation=$coinLocation)"
}
