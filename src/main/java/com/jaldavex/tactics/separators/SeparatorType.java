/*
 * Resolves a separator line color for each type from the current MaterialTheme colors through
 * ColorTokens. getColor must be called during composition with the active Composer. The six types
 * share four color tokens: STRONG_ALT and LIGHT_ALT fall through into the cases of STRONG and
 * LIGHT, so each renders the same as its base type, while SOFT and SOFT_ALT differ.
 */
package com.jaldavex.tactics.separators;

import androidx.compose.material.MaterialTheme;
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

  public final long getColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1649249074, i, -1, "com.jaldavex.tactics.separators.SeparatorType.<get-color> (Separator.kt:35)");
    }
    long themeColor122;
    switch (this) {
      case SOFT:
        composer.startReplaceableGroup(-1620914393);
        // SOFT uses themeColor122 and SOFT_ALT uses themeColor127.
        themeColor122 = ColorTokens.themeColor122(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case SOFT_ALT:
        composer.startReplaceableGroup(-1620914332);
        themeColor122 = ColorTokens.themeColor127(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case STRONG:
      // STRONG falls through to here, so STRONG and STRONG_ALT share one replaceable group key and
      // both return themeColor132.
      case STRONG_ALT:
        composer.startReplaceableGroup(-1620914258);
        themeColor122 = ColorTokens.themeColor132(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case LIGHT:
      // The same sharing applies to LIGHT and LIGHT_ALT, which both return themeColor117.
      case LIGHT_ALT:
        composer.startReplaceableGroup(-1620914187);
        themeColor122 = ColorTokens.themeColor117(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(-1620915354);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor122;
  }
}
