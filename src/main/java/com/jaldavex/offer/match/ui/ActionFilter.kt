package com.jaldavex.offer.match.ui

import app.market.ui.MarketListItem

/**
 * True only for MarketListItem.MarketListItemContent. Null and any other type give false.
 */
object ActionFilter : (Any?) -> Boolean {
  override fun invoke(p1: Any?): Boolean {
    return p1 is MarketListItem.MarketListItemContent
  }
}
