package com.jaldavex.offer.allbets.ui

/**
 * A tap on the odds [selectionId] of the card of [eventId]; [clickLocation] is the tapped
 * position, packed as the coin animation takes it.
 */
data class PlaceBet(val eventId: Long, val selectionId: Long, val clickLocation: Long) : AllBetsUiEvent

/** Flips the live-only filter and reloads the list from the top. */
data object RefreshAllBets : AllBetsUiEvent
