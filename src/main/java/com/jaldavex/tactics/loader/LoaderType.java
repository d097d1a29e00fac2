/*
 * Resolves a loader color for each type from the current MaterialTheme colors through ColorTokens
 * and returns it as a packed color long. getColor needs the active Composer, so it can only run
 * during composition, and it emits trace events only while tracing is on. Unlike
 * LinkLabelType.getContentColor, it has no outer replaceable group around the whole body, only one
 * group per branch.
 */
package com.jaldavex.tactics.loader;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum LoaderType {
  BRAND,
  PRIMARY_SOLID,
  PRIMARY_SOLID_ALT,
  CASH_OUT;

  public final long getColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(190987251, i, -1, "com.jaldavex.tactics.loader.LoaderType.<get-color> (Loader.kt:56)");
    }
    long themeColor055;
    // Every branch, including the throwing default, brackets its lookup with composer.startReplaceableGroup and
    // composer.endReplaceableGroup; keep them paired when adding a type.
    switch (this) {
      case BRAND:
        composer.startReplaceableGroup(1952772658);
        // The four types use four distinct tokens: BRAND themeColor055, PRIMARY_SOLID
        // themeColor063, PRIMARY_SOLID_ALT themeColor067 and CASH_OUT themeColor059.
        themeColor055 = ColorTokens.themeColor055(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case PRIMARY_SOLID:
        composer.startReplaceableGroup(1952772722);
        themeColor055 = ColorTokens.themeColor063(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case PRIMARY_SOLID_ALT:
        composer.startReplaceableGroup(1952772789);
        themeColor055 = ColorTokens.themeColor067(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case CASH_OUT:
        composer.startReplaceableGroup(1952772848);
        themeColor055 = ColorTokens.themeColor059(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(1952771153);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    // Trace end is emitted only on the normal return path; the throwing default leaves before
    // reaching it.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor055;
  }
}
