/*
 * Parses a district's id, name and code, each nullable with a null default.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class DistrictDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null
)
