/*
 * Holds one time range as three required strings, id, from and to, named as in JSON.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRangeDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "from")
    val from: String,
    @Json(name = "to")
    val to: String,
)
