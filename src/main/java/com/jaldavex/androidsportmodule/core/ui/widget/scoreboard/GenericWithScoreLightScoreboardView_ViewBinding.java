/*
 * Wires the scored generic scoreboard's contestant, time, score container, total score and
 * separator views into the target after the parent binding. The bets guideline is treated as
 * optional, and the suspended label is loaded from string resources through the source view's
 * context. unbind nulls these fields, then delegates to the parent.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.sport.core.StringIds;
import app.sport.core.ViewIds;
import butterknife.internal.Utils;

public class GenericWithScoreLightScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
  private GenericWithScoreLightScoreboardView target;

  public GenericWithScoreLightScoreboardView_ViewBinding(GenericWithScoreLightScoreboardView target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type, so the layout
    // must contain each of these views.
    target.mTvContestant1 = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_contestant1, "field 'mTvContestant1'", TextView.class);
    target.mTvContestant2 = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_contestant2, "field 'mTvContestant2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_time, "field 'mTvTime'", TextView.class);
    target.mLlSetScoreLayout = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_score_container, "field 'mLlSetScoreLayout'", LinearLayout.class);
    target.mTvContestant1TotalScore = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_totalscore_contestant1, "field 'mTvContestant1TotalScore'", TextView.class);
    target.mTvContestant2TotalScore = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_totalscore_contestant2, "field 'mTvContestant2TotalScore'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, ViewIds.scoreboard_separator, "field 'mSeparator'");
    target.mNbBetsGuideline = Utils.findOptionalViewAsType(source, ViewIds.guideline_nb_bets, "field 'mNbBetsGuideline'", Guideline.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time; setSuspendedTime shows this text while the scoreboard is suspended.
    target.mSuspendedString = res.getString(StringIds.scoreboard_suspended);
  }

  @Override
  public void unbind() {
    GenericWithScoreLightScoreboardView target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContestant1 = null;
    target.mTvContestant2 = null;
    target.mTvTime = null;
    target.mLlSetScoreLayout = null;
    target.mTvContestant1TotalScore = null;
    target.mTvContestant2TotalScore = null;
    target.mSeparator = null;
    target.mNbBetsGuideline = null;

    // Parent fields are cleared last, after this class's own.
    super.unbind();
  }
}
