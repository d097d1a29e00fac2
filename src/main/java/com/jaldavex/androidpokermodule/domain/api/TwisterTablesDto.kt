/*
 * Holds the twister list and the optional ongoing tables, read from the key activeTable.
 */
package com.jaldavex.androidpokermodule.domain.api

import com.squareup.moshi.Json

internal data class TwisterTablesDto(
    @Json(name = "twisters") val twisters: List<TwisterDto>,
    @Json(name = "activeTable") val ongoingTables: List<TwisterDto>?
)
