package com.jaldavex.androidsportmodule.core.mapper

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent

/**
 * Turns fetched events into the events the legacy lists show, in the same order.
 */
object SportEventMapper {
    @JvmStatic
    fun map(events: List<SportEvent>): List<UiSportEvent> = events.map { UiSportEvent(it) }

    @JvmStatic
    fun toUiSportEvents(events: List<SportEvent>): List<UiSportEvent> = map(events)
}
