package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for district data.
 *
 * @property legacyJaldavexId The district legacy ID.
 * @property name The district name.
 * @property code The district code.
 */
@JsonClass(generateAdapter = true)
data class DistrictDto(

    @Json(name = "id")
    val legacyJaldavexId: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "code")
    val code: String,
)
