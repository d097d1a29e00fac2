/*
 * Binds the basketball light view's five text fields through required lookups, which throw when an
 * id is missing or of the wrong type, and the guideline through an optional lookup that leaves the
 * field null when the layout lacks it. unbind nulls all six and then delegates to the parent
 * binding.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.sport.module.ViewIds;

public class BasketBallLightScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
  private BasketBallLightScoreboardView target;

  public BasketBallLightScoreboardView_ViewBinding(BasketBallLightScoreboardView target,
      View source) {
    super(target, source);

    // Stored so unbind can reach the fields later and detect reuse.
    this.target = target;

    target.mTvContestant1 = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_basketball_contestant1, "field 'mTvContestant1'", TextView.class);
    target.mTvContestant2 = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_basketball_contestant2, "field 'mTvContestant2'", TextView.class);
    target.mTvContestant1GameScore = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_basketball_gamescore_contestant1, "field 'mTvContestant1GameScore'", TextView.class);
    target.mTvContestant2GameScore = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_basketball_gamescore_contestant2, "field 'mTvContestant2GameScore'", TextView.class);
    target.mTvTime = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_basketball_time, "field 'mTvTime'", TextView.class);
    // Optional, so a layout without this id still binds; hideStatusViews checks mNbBetsGuideline
    // for null before using it.
    target.mNbBetsGuideline = butterknife.internal.Utils.findOptionalViewAsType(source, ViewIds.guideline_nb_bets, "field 'mNbBetsGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    BasketBallLightScoreboardView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContestant1 = null;
    target.mTvContestant2 = null;
    target.mTvContestant1GameScore = null;
    target.mTvContestant2GameScore = null;
    target.mTvTime = null;
    target.mNbBetsGuideline = null;

    super.unbind();
  }
}
