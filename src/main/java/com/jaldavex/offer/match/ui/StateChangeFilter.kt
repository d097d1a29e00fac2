/*
 * True only for ItemState.MarketItemState. Null and other values give false.
 */
package com.jaldavex.offer.match.ui

import app.dalsavo.ItemState

object StateChangeFilter : (Any?) -> Boolean {
  override fun invoke(p1: Any?): Boolean {
    return p1 is ItemState.MarketItemState
  }
}
