/*
 * Wraps a single required time range id, serialized under the key time_range_id.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRangeIdDto(
    @Json(name = "time_range_id")
    val id: String,
)
