/*
 * Holds a click on odds by numeric selectionId and coinLocation; toString reports it as
 * ClickOnOdds.
 */
package com.jaldavex.offer.popular.ui

data class ClickOnSelectionOdds(
    val selectionId: Long,
    val coinLocation: Long
) : PopularAction {
    override fun toString(): String = "ClickOnOdds(selectionId=$selectionId, coinLocation=$coinLocation)"
}
