package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for profession data.
 *
 * @property id The profession identifier.
 * @property name The profession name.
 */
@JsonClass(generateAdapter = true)
data class ProfessionDto(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,
)
