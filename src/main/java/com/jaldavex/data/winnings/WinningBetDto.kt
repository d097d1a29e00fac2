/*
 * Describes one bet in a winnings response for Moshi, binding each snake_case JSON key to a
 * camelCase property.
 */
package com.jaldavex.data.winnings

import com.squareup.moshi.Json

/**
 * Only systemType is nullable, and no field has a default value.
 */
data class WinningBetDto(
    @Json(name = "selections")
    val selections: List<WinningSelectionDto>,
    @Json(name = "bet_type")
    val betType: String,
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "stake")
    val stake: Double,
    @Json(name = "system_type")
    val systemType: String?,
    @Json(name = "winnings")
    val winnings: Double,
    @Json(name = "is_multiboost")
    val isMultiboost: Boolean,
    @Json(name = "is_dradalor")
    val isDradalor: Boolean
)
