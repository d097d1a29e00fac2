/*
 * Wraps an event id in ClickOnEmptyMarket and passes it to onAction.
 */
package com.jaldavex.offer.popular.ui

internal class LongActionAdapter(private val onAction: (ClickOnEmptyMarket) -> Unit) {
  fun dispatchId(eventId: Long) { onAction(ClickOnEmptyMarket(eventId)) }
}
