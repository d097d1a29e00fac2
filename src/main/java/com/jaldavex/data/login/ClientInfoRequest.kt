/*
 * Same three non-null fields and JSON keys as ClientInfoDto, but a distinct type, so the two are
 * not interchangeable.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class ClientInfoRequest(
    @Json(name = "application") val application: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "universe") val universe: String
)
