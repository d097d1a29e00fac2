/*
 * Holds a labelled group of game ids read from PascalCase keys; every field is nullable and
 * defaults to null.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

data class MostPopularDto(
    @Json(name = "EnLabel")
    val enLabel: String? = null,
    @Json(name = "Label")
    val label: String? = null,
    @Json(name = "Id")
    val id: Int? = null,
    @Json(name = "GamesIds")
    val gameIds: List<Int>? = null
)
