/*
 * Holds one bet selection with its market, event, sport, competition and scoreboard details, read
 * from JSON by Moshi. Every field is nullable and defaults to null. Two fields take their values
 * from the JSON keys isBoostedOdd and isMultipleBonusEligible instead of their own names.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.squareup.moshi.Json
import java.util.Date

data class SelectionInfoDto(
    val selectionStatus: Int? = null,
    val selectionLabel: String? = null,
    val marketLabel: String? = null,

    val eventId: Int? = null,
    val eventLabel: String? = null,
    val eventDate: Date? = null,

    val sportId: Int? = null,
    val sportLabel: String? = null,
    val eventStatus: Int? = null,

    val competitionId: Int? = null,
    val competitionLabel: String? = null,

    val hasEventLiveStreaming: Boolean? = null,
    val scoreboardInfo: Scoreboard? = null,

    @Json(name = "isBoostedOdd")
    val isBoost: Boolean? = null,
    @Json(name = "isMultipleBonusEligible")
    val isEligibleForMultiplus: Boolean? = null
) {
    /**
     * Names the integer codes that eventStatus can hold; the field stays an Int, so a code missing
     * from this list still parses.
     */
    enum class EventStatus(val status: Int) {
        UNDEFINED(0),
        PRELIVE(10),
        PRELIVE_CLOSED(15),
        LIVE(20),
        LIVE_SUSPENDED(21),
        ENDED(99)
    }
}
