/*
 * Wraps a single non-null isAvailable flag read from a JSON object.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class CivilIdAvailableDto(
    @Json(name = "isAvailable")
    val isAvailable: Boolean
)
