package com.jaldavex.androidcasinomodule.domain.api

import com.squareup.moshi.Json

/**
 * What starts one game: the parameters that the casino's start script takes (a script literal) and
 * the address of that script. Either may be missing.
 */
data class GameStartDto(
    @Json(name = "StartScript")
    val startScript: String? = null,
    @Json(name = "GameInfo")
    val gameInfo: String? = null,
)
