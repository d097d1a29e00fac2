/*
 * Holds a bet's odds, old_odds, stake, is_combipulse flag and selections under snake_case JSON
 * keys. Only both odds values may be null.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxReofferBetDto(
    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "old_odds")
    val oldOdds: Double?,

    @Json(name = "stake")
    val stake: Double,

    @Json(name = "is_combipulse")
    val isCombipulse: Boolean,

    @Json(name = "selections")
    val selections: List<SportRoxReofferBetSelectionDto>
)
