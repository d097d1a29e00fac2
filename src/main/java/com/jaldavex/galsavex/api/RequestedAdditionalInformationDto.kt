/*
 * A request body of three boolean flags, each false by default, so any flag missing from the JSON
 * reads as false.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedAdditionalInformationDto(
    @Json(name = "isBetInformationRequested")
    val isBetInformationRequested: Boolean = false,
    @Json(name = "isTicketInformationRequested")
    val isTicketInformationRequested: Boolean = false,
    @Json(name = "isSelectionInformationRequested")
    val isSelectionInformationRequested: Boolean = false,
)
