package com.jaldavex.tactics.separators;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum SeparatorType  {
  SOFT,
  SOFT_ALT,
  STRONG,
  STRONG_ALT,
  LIGHT,
  LIGHT_ALT;

  /**
   * Six separator types map to only four ColorTokens colors.
   */
  public final long getColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(-1649249074, i, -1, "com.jaldavex.tactics.separators.SeparatorType.<get-color> (Separator.kt:35)");
    }
    long themeColor122;
    switch (this) {
      case SOFT:
        composer.C(-1620914393);
        themeColor122 = ColorTokens.themeColor122(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case SOFT_ALT:
        composer.C(-1620914332);
        themeColor122 = ColorTokens.themeColor127(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      // STRONG and STRONG_ALT share one color, as do LIGHT and LIGHT_ALT, so only the SOFT pair
      // differs by variant. Giving an _ALT type its own color needs its own case.
      case STRONG:
      case STRONG_ALT:
        composer.C(-1620914258);
        themeColor122 = ColorTokens.themeColor132(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case LIGHT:
      case LIGHT_ALT:
        composer.C(-1620914187);
        themeColor122 = ColorTokens.themeColor117(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(-1620915354);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor122;
  }
}
