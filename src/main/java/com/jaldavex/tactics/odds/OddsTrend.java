package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.style.k_2;

public enum OddsTrend {
  DEFAULT,
  TREND_UP,
  TREND_DOWN,
  SUSPENDED;

  /**
   * Only SUSPENDED gets a different text decoration; all other trends share one.
   */
  public final k_2 getTextDecoration() {
    switch (this) {
      case SUSPENDED:
        return k_2.b.b();
      default:
        return k_2.b.c();
    }
  }
}
