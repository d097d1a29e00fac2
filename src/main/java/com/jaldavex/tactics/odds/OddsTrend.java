/*
 * Four odds trend states. Only SUSPENDED maps to a line-through text decoration; every other
 * trend, including TREND_UP and TREND_DOWN, maps to none.
 */
package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.style.TextDecoration;

public enum OddsTrend {
  DEFAULT,
  TREND_UP,
  TREND_DOWN,
  SUSPENDED;

  public final TextDecoration getTextDecoration() {
    switch (this) {
      case SUSPENDED:
        return TextDecoration.Companion.getLineThrough();
      default:
        return TextDecoration.Companion.getNone();
    }
  }
}
