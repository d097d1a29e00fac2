package com.jaldavex.offer.popular.ui

internal class LongIdActionAdapter(private val onAction: (OddsContent.ClickOnCard) -> Unit) {
  /**
   * The id is wrapped as OddsContent.ClickOnCard with no check or conversion.
   */
  fun dispatchId(id: Long) { onAction(OddsContent.ClickOnCard(id)) }
}
