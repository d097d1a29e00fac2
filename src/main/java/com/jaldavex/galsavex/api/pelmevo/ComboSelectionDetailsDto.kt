/*
 * Holds one part of a combo selection; all four fields are required strings, and selectionLabel is
 * read from the JSON key label.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboSelectionDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "label") val selectionLabel: String,
    @Json(name = "marketLabel") val marketLabel: String,
    @Json(name = "marketId") val marketId: String,
)
