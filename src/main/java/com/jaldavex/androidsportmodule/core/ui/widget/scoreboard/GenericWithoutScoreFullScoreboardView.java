/*
 * Full-size variant of the unscored generic scoreboard. It keeps all parent behaviour and only
 * returns a different layout id from getLayoutId.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;

import app.sport.core.LayoutIds;

public class GenericWithoutScoreFullScoreboardView extends
  GenericWithoutScoreLightScoreboardView {

  public GenericWithoutScoreFullScoreboardView(Context context) {
    super(context);
  }

  public GenericWithoutScoreFullScoreboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GenericWithoutScoreFullScoreboardView(Context context, AttributeSet attrs,
    int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return LayoutIds.layout_scoreboard_full_generic_without_score;
  }
}
