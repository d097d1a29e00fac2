/*
 * Moshi-mapped data for one bet selection, holding its labels for selection, market, event and
 * competition, plus its sport. It keeps separate ids and statuses for the event and the live
 * event. Every field is nullable with a null default, so a key missing from the JSON leaves that
 * field null.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.models.Sport
import com.squareup.moshi.Json

data class BetDetailSelectionResourcesDto(
    @Json(name = "selectionId") val selectionId: Int? = null,
    @Json(name = "selectionLabel") val selectionLabel: String? = null,
    @Json(name = "marketLabel") val marketLabel: String? = null,
    @Json(name = "eventLabel") val eventLabel: String? = null,
    @Json(name = "competitionLabel") val competitionLabel: String? = null,
    @Json(name = "sport") val sport: Sport? = null,
    @Json(name = "eventId") val eventId: Int? = null,
    @Json(name = "liveEventId") val liveEventId: Int? = null,
    @Json(name = "eventStatus") val eventStatus: Int? = null,
    @Json(name = "liveEventStatus") val liveEventStatus: Int? = null
)
