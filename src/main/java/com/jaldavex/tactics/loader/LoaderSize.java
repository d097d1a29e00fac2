/*
 * Each loader size takes its dp value from SpacingScale one step down: Small from Xsmall, Medium
 * from Small and Large from Medium.
 */
package com.jaldavex.tactics.loader;

import theme.SpacingScale;

public enum LoaderSize {
  Small(SpacingScale.Xsmall.getValue()),
  Medium(SpacingScale.Small.getValue()),
  Large(SpacingScale.Medium.getValue());

  private final float dp;

  LoaderSize(float size) {
    this.dp = size;
  }

  public final float getDp() {
    return dp;
  }
}
