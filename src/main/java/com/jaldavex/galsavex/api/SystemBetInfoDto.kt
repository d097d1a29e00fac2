/*
 * Holds a system bet's code, reference and name; each is optional and defaults to null.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemBetInfoDto(
    @Json(name = "systemCode") val systemCode: String? = null,
    @Json(name = "reference") val reference: String? = null,
    @Json(name = "name") val name: String? = null,
)
