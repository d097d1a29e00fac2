package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.androidsportmodule.domain.models.Sport

/**
 * Every field defaults to null, so an empty instance can stand in when the payload omits this
 * block.
 */
data class WinningSelectionResourcesDto(
    val selectionId: Int? = null,
    val selectionLabel: String? = null,
    val marketLabel: String? = null,
    val eventLabel: String? = null,
    val competitionLabel: String? = null,
    val sport: Sport? = null,
    val eventId: Int? = null,
    val liveEventId: Int? = null,
    val eventStatus: Int? = null,
    val liveEventStatus: Int? = null
)
