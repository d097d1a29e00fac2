package com.jaldavex.search.ui

import androidx.compose.ui.unit.IntOffset

/** A tap on the odds [selectionId] of the event [eventId] in the results, at [coinLocation]. */
data class ClickOnOutcome(val eventId: Long, val selectionId: Long, val coinLocation: IntOffset) : SearchEvent

/** A tap on suspended odds in the results: the user is told why they can't be played. */
data object ClickOnSuspendedOdds : SearchEvent
