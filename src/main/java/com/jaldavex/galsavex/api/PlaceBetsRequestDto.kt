/*
 * Carries the body of a bet placement request, with each property mapped to the JSON key of the
 * same name.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties with defaults may be absent from the JSON, while betSelections, amount and isDradalor
 * have no default and must be present.
 */
@JsonClass(generateAdapter = true)
public data class PlaceBetsRequestDto(
    @Json(name = "betSelections") public val betSelections: List<PlacedSelectionDto>,
    @Json(name = "systemBetInfo") public val systemBetInfo: SystemBetInfoDto? = null,
    @Json(name = "amount") public val amount: Double,
    @Json(name = "tokenDelay") public val tokenDelay: String? = null,
    @Json(name = "multipleBoostId") public val multipleBoostId: Long? = null,
    @Json(name = "isDradalor") public val isDradalor: Boolean,
    @Json(name = "comboSelections") public val comboSelections: List<ComboSelectionDto>? = null,
    @Json(name = "isInsured") public val isInsured: Boolean = false,
)
