/*
 * Reads the LastGames JSON array into gameCodes as strings, null when absent.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

data class LastPlayedDto(
    @Json(name = "LastGames")
    val gameCodes: List<String>? = null
)
