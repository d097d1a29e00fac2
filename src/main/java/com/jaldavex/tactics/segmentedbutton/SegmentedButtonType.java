package com.jaldavex.tactics.segmentedbutton;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum SegmentedButtonType  {
  BACKGROUND,
  FOREGROUND,
  EMBEDDED;

  /**
   * Unselected segment background per type: BACKGROUND uses themeColor099, FOREGROUND uses
   * themeColor107, EMBEDDED uses themeColor103. The lookup goes through the composer, so this
   * needs a Composer.
   */
  public final long getUnselectedColorBackground(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(923997154, i, -1, "com.jaldavex.tactics.segmentedbutton.SegmentedButtonType.<get-unselectedColorBackground> (SegmentedButtonViewState.kt:42)");
    }
    long themeColor099;
    switch (this) {
      case BACKGROUND:
        composer.C(1656932815);
        themeColor099 = ColorTokens.themeColor099(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case FOREGROUND:
        composer.C(1656932891);
        themeColor099 = ColorTokens.themeColor107(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case EMBEDDED:
        composer.C(1656932965);
        themeColor099 = ColorTokens.themeColor103(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      // Reached only by a constant without a case; it calls composer.V to match its composer.C
      // before throwing.
      default:
        composer.C(1656931295);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor099;
  }
}
