/*
 * Moshi-mapped client description made of three non-null strings: application, channel and
 * universe.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class ClientInfoDto(
    @Json(name = "application") val application: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "universe") val universe: String
)
