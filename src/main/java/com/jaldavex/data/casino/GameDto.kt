/*
 * Describes one casino game read from PascalCase JSON keys.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

/**
 * Only id and externalCode are non-null with no default; the other five fields default to null
 * when absent.
 */
data class GameDto(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "ExternalCode")
    val externalCode: String,
    @Json(name = "Rating")
    val rating: Int? = null,
    @Json(name = "IsPlayForFunAvailable")
    val isPlayForFunAvailable: Boolean? = null,
    @Json(name = "Position")
    val position: Int? = null,
    @Json(name = "CategoryIds")
    val categoryIds: List<Int>? = null
)
