/*
 * Wraps the game list and the category list of one response; either may be null.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

data class GameCollectionDto(
    @Json(name = "Games")
    val games: List<GameDto>? = null,
    @Json(name = "Categories")
    val categories: List<CategoryDto>? = null
)
