/*
 * Picks the unselected background color for each segmented-button type from the current
 * MaterialTheme colors through ColorTokens, returned as a packed color long.
 * getUnselectedColorBackground must run during composition with the active Composer. Each branch
 * wraps its theme lookup in its own replaceable group, and trace start and end events are emitted
 * only while tracing is on.
 */
package com.jaldavex.tactics.segmentedbutton;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum SegmentedButtonType  {
  BACKGROUND,
  FOREGROUND,
  EMBEDDED;

  public final long getUnselectedColorBackground(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(923997154, i, -1, "com.jaldavex.tactics.segmentedbutton.SegmentedButtonType.<get-unselectedColorBackground> (SegmentedButtonViewState.kt:42)");
    }
    long themeColor099;
    switch (this) {
      case BACKGROUND:
        composer.startReplaceableGroup(1656932815);
        // Each type gets a distinct token: BACKGROUND themeColor099, FOREGROUND themeColor107 and
        // EMBEDDED themeColor103.
        themeColor099 = ColorTokens.themeColor099(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case FOREGROUND:
        composer.startReplaceableGroup(1656932891);
        themeColor099 = ColorTokens.themeColor107(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case EMBEDDED:
        composer.startReplaceableGroup(1656932965);
        themeColor099 = ColorTokens.themeColor103(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      // Reached only by a constant without a case; it calls composer.endReplaceableGroup to match its composer.startReplaceableGroup
      // before throwing.
      default:
        composer.startReplaceableGroup(1656931295);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    // Reached only after a branch has assigned a color, so trace end always follows a successful
    // lookup.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor099;
  }
}
