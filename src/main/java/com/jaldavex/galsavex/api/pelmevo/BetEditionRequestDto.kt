/*
 * Asks to edit the bet given by betId under a request id. The new single selections and combo
 * selections are optional and default to null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionRequestDto(
    @Json(name = "betId") val betId: String,
    @Json(name = "requestUniqueId") val uniqueId: String,
    @Json(name = "newSelections") val newSelections: List<BetEditionSelectionRequestDto>? = null,
    @Json(name = "newComboSelections") val newComboSelections: List<BetEditionComboSelectionDto>? = null
)
