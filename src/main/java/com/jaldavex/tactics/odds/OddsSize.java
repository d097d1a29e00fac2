/*
 * Derives three layout values for each odds size, each through a switch on the constant. LARGE
 * gives a 54 dp height, h4 text and 10 dp spacing. SMALL gives a 50 dp height, textLarge text and
 * Spacing.Xxsmall spacing. Each default branch throws only if a constant is added without a
 * matching case.
 */
package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.TextStyle;

import kotlin.NoWhenBranchMatchedException;

import app.text.style.Spacing;
import app.text.style.TextStyles;
import units.Dimens;

public enum OddsSize  {
  LARGE,
  SMALL;

  public final float getHeight() {
    switch (this) {
      case LARGE:
        return Dimens.dp(54);
      case SMALL:
        return Dimens.dp(50);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public final TextStyle getTextStyle() {
    switch (this) {
      case LARGE:
        return TextStyles.h4();
      case SMALL:
        return TextStyles.textLarge();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public final float getSpacing() {
    switch (this) {
      case LARGE:
        return Dimens.dp(10);
      case SMALL:
        return Spacing.Xxsmall.getValue();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
