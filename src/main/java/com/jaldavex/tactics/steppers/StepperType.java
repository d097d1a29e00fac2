/*
 * Supplies four theme-derived stepper colors, each chosen by the PRIMARY or PRIMARY_ALT constant:
 * counter text, filled step background, in-progress step background and unfilled step background.
 * Every getter reads MaterialTheme colors through the active Composer, so it may only run during
 * composition. Each branch has its own replaceable group, and trace events fire only while tracing
 * is on. The getters share no state and can be called in any order, each returning a packed color
 * long.
 */
package com.jaldavex.tactics.steppers;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum StepperType  {
  PRIMARY,
  PRIMARY_ALT;

  public final long getCounterTextColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2125720988, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-counterTextColor> (Stepper.kt:80)");
    }
    long themeColor121;
    switch (this) {
      case PRIMARY:
        composer.startReplaceableGroup(-1967757608);
        // For counter text, PRIMARY uses themeColor121 and PRIMARY_ALT uses themeColor136.
        themeColor121 = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case PRIMARY_ALT:
        composer.startReplaceableGroup(-1967757548);
        themeColor121 = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      // No current constant reaches this branch. A constant added without a case would close its
      // group and throw NoWhenBranchMatchedException, skipping traceEventEnd.
      default:
        composer.startReplaceableGroup(-1967760231);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    // Trace end runs only on the normal path, after a color has been assigned.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor121;
  }

  public final long getStepFilledBackgroundColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1860635710, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepFilledBackgroundColor> (Stepper.kt:88)");
    }
    long themeColor012;
    switch (this) {
      case PRIMARY:
        composer.startReplaceableGroup(-809724825);
        // For the filled background, PRIMARY uses themeColor012 and PRIMARY_ALT uses
        // themeColor017.
        themeColor012 = ColorTokens.themeColor012(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case PRIMARY_ALT:
        composer.startReplaceableGroup(-809724764);
        themeColor012 = ColorTokens.themeColor017(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(-809727702);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor012;
  }

  /**
   * This is the only getter that changes a token's alpha; the other three return ColorTokens
   * values unchanged.
   */
  public final long getStepInProgressBackgroundColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-499164830, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepInProgressBackgroundColor> (Stepper.kt:96)");
    }
    long k;
    switch (this) {
      case PRIMARY:
        // PRIMARY derives its in-progress color from themeColor234, the same token PRIMARY_ALT
        // uses for its unfilled background, made translucent. PRIMARY_ALT takes themeColor043 with
        // no alpha change.
        composer.startReplaceableGroup(-1696552084);
        // Same color at 40% alpha
        k = Color.copy-wmQWz5c$default(ColorTokens.themeColor234(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
        composer.endReplaceableGroup();
        break;
      case PRIMARY_ALT:
        composer.startReplaceableGroup(-1696552013);
        k = ColorTokens.themeColor043(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(-1696555238);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return k;
  }

  public final long getStepUnfilledBackgroundColor(Composer composer, int i) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1021650228, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepUnfilledBackgroundColor> (Stepper.kt:104)");
    }
    long themeColor229;
    switch (this) {
      case PRIMARY:
        composer.startReplaceableGroup(-1638519222);
        // For the unfilled background, PRIMARY uses themeColor229 and PRIMARY_ALT uses
        // themeColor234, the token also behind PRIMARY's in-progress color.
        themeColor229 = ColorTokens.themeColor229(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      case PRIMARY_ALT:
        composer.startReplaceableGroup(-1638519155);
        themeColor229 = ColorTokens.themeColor234(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        composer.endReplaceableGroup();
        break;
      default:
        composer.startReplaceableGroup(-1638522639);
        composer.endReplaceableGroup();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return themeColor229;
  }
}
