package com.jaldavex.offer.popular.ui

import app.odds.OddsAction

// Forwards an odd click on an event card to onAction as a PellaDexEffect.

internal class BetSelectionPairCallback(
  private val onAction: (PellaDexEffect) -> Unit,
  private val odds: OddsAction,
) {
  /**
   * odds must be an OddsAction.Event, otherwise the cast throws ClassCastException on click; its
   * backgroundUrl becomes defaultBoostLevel.
   */
  fun dispatchPair(eventId: Long, oddId: androidx.compose.ui.unit.IntOffset) {
    onAction(
      PellaDexEffect(
        eventId = eventId,
        oddId = oddId,
        defaultBoostLevel = (odds as OddsAction.Event).viewState.backgroundUrl,
      ),
    )
  }
}
