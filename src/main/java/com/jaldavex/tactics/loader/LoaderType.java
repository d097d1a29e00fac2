package com.jaldavex.tactics.loader;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.ColorTokens;

public enum LoaderType {
  BRAND,
  PRIMARY_SOLID,
  PRIMARY_SOLID_ALT,
  CASH_OUT;

  /**
   * Maps each loader type to a ColorTokens color read through the composer, so it can only be
   * called where a Composer is available.
   */
  public final long getColor(Composer composer, int i) {
    if (ComposerKt.H()) {
      ComposerKt.traceEventStart(190987251, i, -1, "com.jaldavex.tactics.loader.LoaderType.<get-color> (Loader.kt:56)");
    }
    long themeColor055;
    // Every branch, including the throwing default, brackets its lookup with composer.C and
    // composer.V; keep them paired when adding a type.
    switch (this) {
      case BRAND:
        composer.C(1952772658);
        themeColor055 = ColorTokens.themeColor055(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case PRIMARY_SOLID:
        composer.C(1952772722);
        themeColor055 = ColorTokens.themeColor063(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case PRIMARY_SOLID_ALT:
        composer.C(1952772789);
        themeColor055 = ColorTokens.themeColor067(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      case CASH_OUT:
        composer.C(1952772848);
        themeColor055 = ColorTokens.themeColor059(n1_2.a.a(composer, n1_2.b));
        composer.V();
        break;
      default:
        composer.C(1952771153);
        composer.V();
        throw new NoWhenBranchMatchedException();
    }
    if (ComposerKt.H()) {
      ComposerKt.P();
    }
    return themeColor055;
  }
}
