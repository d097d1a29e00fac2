/*
 * Binds the light football scoreboard's title, time and bets guideline views from an inflated view
 * tree into the target's fields, after the parent binding has bound the shared scoreboard views.
 * unbind clears these fields and then lets the parent clear its own.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.sport.core.ViewIds;
import butterknife.internal.Utils;

public class FootballScoreboardLightView_ViewBinding extends ScoreboardView_ViewBinding {
  private FootballScoreboardLightView target;

  public FootballScoreboardLightView_ViewBinding(FootballScoreboardLightView target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_football_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_football_time, "field 'mTvTime'", TextView.class);
    // The guideline is looked up as optional, so a layout without it leaves the field null instead
    // of throwing.
    target.mNbBetsGuideline = Utils.findOptionalViewAsType(source, ViewIds.guideline_nb_bets, "field 'mNbBetsGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    FootballScoreboardLightView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mNbBetsGuideline = null;

    super.unbind();
  }
}
