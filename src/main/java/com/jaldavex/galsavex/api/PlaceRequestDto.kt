/*
 * Request body listing bets to place; when requestedAdditionalInformation is not given, a
 * no-argument RequestedAdditionalInformationDto() is used.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlaceRequestDto @JvmOverloads constructor(
    @Json(name = "bets") val bets: List<PlaceBetsRequestDto>,
    @Json(name = "requestedAdditionalInformation")
    val requestedAdditionalInformation: RequestedAdditionalInformationDto = RequestedAdditionalInformationDto(),
)
