/*
 * Maps each link-label type to a content color read from the current MaterialTheme colors during
 * composition. getContentColor must be called from inside composition with the active Composer,
 * because the theme lookup reads through it. It opens a replaceable group and emits trace start
 * and end events only while tracing is on. It then picks one ColorTokens lookup per constant and
 * returns the color as a packed long.
 */
package com.jaldavex.tactics.linklabels;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum LinkLabelType {
  BRAND,
  BRAND_ALT;

  /**
   * Unlike the other color getters, this one wraps its whole body in an outer
   * composer.startReplaceableGroup/composer.endReplaceableGroup pair, so the final composer.endReplaceableGroup() must stay matched with the first
   * composer.startReplaceableGroup call.
   */
  public final long getContentColor(Composer composer, int i) {
    composer.startReplaceableGroup(726013577);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(726013577, i, -1, "com.jaldavex.tactics.linklabels.LinkLabelType.<get-contentColor> (LinkLabel.kt:66)");
    }
    long themeColor054;
    switch (this) {
      case BRAND:
        composer.startReplaceableGroup(-1704045198);
        // BRAND reads themeColor054 and BRAND_ALT reads themeColor058. Each lookup sits in its own
        // keyed replaceable group, so composition can tell which branch ran.
        themeColor054 = ColorTokens.themeColor054(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case BRAND_ALT:
        composer.startReplaceableGroup(-1704045138);
        themeColor054 = ColorTokens.themeColor058(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(-1704047447);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    composer.endReplaceableGroup();
    return themeColor054;
  }
}
