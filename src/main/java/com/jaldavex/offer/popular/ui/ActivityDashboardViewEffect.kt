/*
 * Holds a click on odds by cytaTorId and coinLocation as a PopularAction, printed under the
 * ClickOnOdds label.
 */
package com.jaldavex.offer.popular.ui

data class ActivityDashboardViewEffect(
    val cytaTorId: String,
    val coinLocation: Long
) : PopularAction {
    override fun toString(): String = "ClickOnOdds(cytaTorId=$cytaTorId, coinLocation=$coinLocation)"
}
