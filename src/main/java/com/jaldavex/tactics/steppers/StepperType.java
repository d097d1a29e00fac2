package com.jaldavex.tactics.steppers;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.u1_2;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum StepperType  {
  PRIMARY,
  PRIMARY_ALT;

  /**
   * Each getter takes the Composer and returns a color as a long, so it can only be called where a
   * Composer is available. A constant added without a case throws NoWhenBranchMatchedException.
   */
  public final long getCounterTextColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(-2125720988, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-counterTextColor> (Stepper.kt:80)");
    }
    long themeColor121;
    switch (this) {
      case PRIMARY:
        composer.C(-1967757608);
        themeColor121 = ColorTokens.themeColor121(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case PRIMARY_ALT:
        composer.C(-1967757548);
        themeColor121 = ColorTokens.themeColor136(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(-1967760231);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor121;
  }

  public final long getStepFilledBackgroundColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(-1860635710, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepFilledBackgroundColor> (Stepper.kt:88)");
    }
    long themeColor012;
    switch (this) {
      case PRIMARY:
        composer.C(-809724825);
        themeColor012 = ColorTokens.themeColor012(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case PRIMARY_ALT:
        composer.C(-809724764);
        themeColor012 = ColorTokens.themeColor017(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(-809727702);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor012;
  }

  public final long getStepInProgressBackgroundColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(-499164830, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepInProgressBackgroundColor> (Stepper.kt:96)");
    }
    long k;
    switch (this) {
      // PRIMARY derives its in-progress color from themeColor234, the token PRIMARY_ALT uses for
      // unfilled steps, instead of using a token of its own.
      case PRIMARY:
        composer.C(-1696552084);
        // Same color at 40% alpha
        k = u1_2.k(ColorTokens.themeColor234(n1_2.a.a(composer, n1_2.b)), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
        composer.V();
        break;
      case PRIMARY_ALT:
        composer.C(-1696552013);
        k = ColorTokens.themeColor043(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(-1696555238);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return k;
  }

  /**
   * PRIMARY_ALT's color here is the same token that PRIMARY fades for its in-progress step, so
   * changing that token affects both.
   */
  public final long getStepUnfilledBackgroundColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(1021650228, i, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepUnfilledBackgroundColor> (Stepper.kt:104)");
    }
    long themeColor229;
    switch (this) {
      case PRIMARY:
        composer.C(-1638519222);
        themeColor229 = ColorTokens.themeColor229(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case PRIMARY_ALT:
        composer.C(-1638519155);
        themeColor229 = ColorTokens.themeColor234(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(-1638522639);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor229;
  }
}
