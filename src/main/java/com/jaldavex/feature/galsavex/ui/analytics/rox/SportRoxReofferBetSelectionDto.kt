/*
 * Holds one selection's odds, old_odds, event_id and sport_id. Every field is nullable, so any of
 * them may be absent.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxReofferBetSelectionDto(
    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "old_odds")
    val oldOdds: Double?,

    @Json(name = "event_id")
    val eventId: Long?,

    @Json(name = "sport_id")
    val sportId: String?
)
