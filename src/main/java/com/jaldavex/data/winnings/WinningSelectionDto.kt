/*
 * Describes one selection within a winning bet for Moshi, mapping each snake_case JSON key to a
 * property.
 */
package com.jaldavex.data.winnings

import com.squareup.moshi.Json
import java.util.Date

/**
 * eventDate is a java.util.Date, which Moshi reads only through a registered adapter.
 */
data class WinningSelectionDto(
    @Json(name = "selection_name")
    val selectionName: String,
    @Json(name = "bet_status")
    val betStatus: String,
    @Json(name = "event_name")
    val eventName: String,
    @Json(name = "sport_id")
    val sportId: Int,
    @Json(name = "competition_name")
    val competitionName: String,
    @Json(name = "event_date")
    val eventDate: Date,
    @Json(name = "market_name")
    val marketName: String
)
