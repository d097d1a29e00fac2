/*
 * Moshi-decoded sector that groups its job list under a numeric id and name; a missing or null key
 * fails parsing.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectorDto(

    @Json(name = "jobs")
    val jobs: List<JobDto>,

    @Json(name = "sector_id")
    val sectorId: Int,

    @Json(name = "sector_name")
    val sectorName: String,
)
