package com.jaldavex.tactics.linklabels;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum LinkLabelType {
  BRAND,
  BRAND_ALT;

  /**
   * Unlike the other color getters, this one wraps its whole body in an outer
   * composer.C/composer.V pair, so the final composer.V() must stay matched with the first
   * composer.C call.
   */
  public final long getContentColor(Composer composer, int i) {
    composer.C(726013577);
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(726013577, i, -1, "com.jaldavex.tactics.linklabels.LinkLabelType.<get-contentColor> (LinkLabel.kt:66)");
    }
    long themeColor054;
    switch (this) {
      case BRAND:
        composer.C(-1704045198);
        themeColor054 = ColorTokens.themeColor054(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case BRAND_ALT:
        composer.C(-1704045138);
        themeColor054 = ColorTokens.themeColor058(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      // Reached only by a constant without a case; it throws NoWhenBranchMatchedException.
      default:
        composer.C(-1704047447);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    composer.V();
    return themeColor054;
  }
}
