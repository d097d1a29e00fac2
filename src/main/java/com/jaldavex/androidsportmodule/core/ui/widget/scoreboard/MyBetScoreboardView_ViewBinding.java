/*
 * Binds the bet row's arrow, match name, live icon and date as optional views and the bet market
 * text as a required view, on top of the parent binding. unbind clears these fields and then lets
 * the parent clear its own.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.sport.core.ViewIds;
import butterknife.internal.Utils;

public class MyBetScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
  private MyBetScoreboardView target;

  public MyBetScoreboardView_ViewBinding(MyBetScoreboardView target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when a layout omits its view. mTvBetMarket is the only
    // lookup here whose absence throws.
    target.mScoreboardBetArrow = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_arrow, "field 'mScoreboardBetArrow'", ImageView.class);
    target.mMatchName = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_match_name, "field 'mMatchName'", TextView.class);
    target.mIconLive = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_live_icon, "field 'mIconLive'", ImageView.class);
    target.mMatchDate = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_match_date, "field 'mMatchDate'", TextView.class);
    target.mTvBetMarket = Utils.findRequiredViewAsType(source, ViewIds.scoreboard_bet_market, "field 'mTvBetMarket'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBetScoreboardView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreboardBetArrow = null;
    target.mMatchName = null;
    target.mIconLive = null;
    target.mMatchDate = null;
    target.mTvBetMarket = null;

    // Parent cleanup runs after this class's fields are cleared.
    super.unbind();
  }
}
