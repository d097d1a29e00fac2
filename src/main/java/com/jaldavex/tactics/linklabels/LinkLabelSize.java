/*
 * Each of the four link-label sizes is paired with a text style from TextStyles and a decoration
 * size in dp from Dimens.dp, ranging from 16 dp for H4 down to 10 dp for DISCLAIMER. Both values
 * are fixed per constant when the enum loads and are read back unchanged through the two getters.
 */
package com.jaldavex.tactics.linklabels;

import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;

import app.text.style.TextStyles;
import units.Dimens;

public enum LinkLabelSize {
  H4(TextStyles.h4(), Dimens.dp(16)),
  TEXTLARGE(TextStyles.textLarge(), Dimens.dp(14)),
  TEXTSMALL(TextStyles.textSmall(), Dimens.dp(12)),
  DISCLAIMER(TextStyles.disclaimer(), Dimens.dp(10));

  @NotNull
  private final TextStyle textStyle;
  private final float decorationSize;

  LinkLabelSize(TextStyle textStyle, float size) {
    this.textStyle = textStyle;
    this.decorationSize = size;
  }

  public final float getDecorationSize() {
    return decorationSize;
  }

  public final TextStyle getTextStyle() {
    return textStyle;
  }
}
