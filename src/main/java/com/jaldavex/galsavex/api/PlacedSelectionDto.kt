/*
 * A single placed selection with its identifier, odds and live flag; betSelectionErrorCode
 * defaults to 0 when not given.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlacedSelectionDto(
    @Json(name = "selectionIdentifier") val selectionIdentifier: SelectionIdentifierDto,
    @Json(name = "odds") val odds: Double,
    @Json(name = "isLive") val isLive: Boolean,
    @Json(name = "betSelectionErrorCode") val betSelectionErrorCode: Int = 0,
)
