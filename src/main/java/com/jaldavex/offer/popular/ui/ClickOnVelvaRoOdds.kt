/*
 * Holds a click on odds by velvaRoId and coinLocation as a PopularAction, printed as ClickOnOdds.
 */
package com.jaldavex.offer.popular.ui

data class ClickOnVelvaRoOdds(
    val velvaRoId: String,
    val coinLocation: Long
) : PopularAction {
    override fun toString(): String = "ClickOnOdds(velvaRoId=$velvaRoId, coinLocation=$coinLocation)"
}
