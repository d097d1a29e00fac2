/*
 * Describes one casino category read from PascalCase JSON keys.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

/**
 * Only id is non-null; label, enLabel, parentId, gamesCount and position default to null when
 * absent.
 */
data class CategoryDto(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Label")
    val label: String? = null,
    @Json(name = "EnLabel")
    val enLabel: String? = null,
    @Json(name = "ParentId")
    val parentId: Int? = null,
    @Json(name = "GamesCount")
    val gamesCount: Int? = null,
    @Json(name = "Position")
    val position: Int? = null
)
