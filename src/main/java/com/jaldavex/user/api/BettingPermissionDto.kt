/*
 * Carries whether betting is allowed, plus an error code, a header text and a body text; every
 * field is nullable, defaults to null and keeps its JSON name.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BettingPermissionDto(
    @Json(name = "isBettingAllowed")
    val isBettingAllowed: Boolean? = null,
    @Json(name = "betErrorCode")
    val betErrorCode: String? = null,
    @Json(name = "errorHeaderText")
    val errorHeaderText: String? = null,
    @Json(name = "errorText")
    val errorText: String? = null,
)
