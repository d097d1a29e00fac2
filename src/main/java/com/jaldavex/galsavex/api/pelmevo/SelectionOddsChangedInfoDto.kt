/*
 * Carries the new odds, new winnings and stake as required doubles under same-named JSON keys.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionOddsChangedInfoDto(
    @Json(name = "newOdds")
    val newOdds: Double,
    @Json(name = "newWinnings")
    val newWinnings: Double,
    @Json(name = "stake")
    val stake: Double,
)
