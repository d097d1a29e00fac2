package com.jaldavex.offer.popular.ui

internal class LongIdActionAdapter(private val onAction: (PopularAction.ClickOnCard) -> Unit) {
  /**
   * The id is wrapped as PopularAction.ClickOnCard with no check or conversion.
   */
  fun dispatchId(id: Long) { onAction(PopularAction.ClickOnCard(id)) }
}
