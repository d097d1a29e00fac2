/*
 * Moshi maps profession JSON here; id and name default to null.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class ProfessionDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null
)
