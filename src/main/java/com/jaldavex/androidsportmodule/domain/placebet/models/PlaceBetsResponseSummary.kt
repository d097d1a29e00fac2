/*
 * Splits bet placement responses into succeeded and failed lists, and hasSuccess reports whether
 * any succeeded.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexType

data class PlaceBetsResponseSummary(
    val success: List<PlaceBetsResponse>,
    val errors: List<PlaceBetsResponse>,
    var galsaVexType: GalsaVexType? = null,
    var galraNorSummary: List<PlaceBetsRequest>? = listOf()
) {
    fun hasSuccess() = success.isNotEmpty()
}
