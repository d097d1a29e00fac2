/*
 * Wires the nine text fields of the football full view to their ids in the inflated source and
 * nulls them on unbind. Every lookup is required, so a layout missing any of these ids or holding
 * another widget type there makes the constructor throw, naming the quoted field.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.TextView;

import app.sport.module.ViewIds;

public class FootballScoreboardFullView_ViewBinding extends ScoreboardView_ViewBinding {
  private FootballScoreboardFullView target;

  public FootballScoreboardFullView_ViewBinding(FootballScoreboardFullView target,
      View source) {
    super(target, source);

    // Kept so unbind can clear the same view's fields and reject a second call.
    this.target = target;

    // These ids belong to layout_scoreboard_full_template_2, which getLayoutId in the view
    // returns, so that layout must contain all nine.
    target.mTvContestant1 = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_1, "field 'mTvContestant1'", TextView.class);
    target.mTvContestant2 = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_2, "field 'mTvContestant2'", TextView.class);
    target.mTvGameScore = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_game_score, "field 'mTvGameScore'", TextView.class);
    target.mTvPreviousGameScore = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_previous_game_score, "field 'mTvPreviousGameScore'", TextView.class);
    target.mTvTime = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_time, "field 'mTvTime'", TextView.class);
    // The card labels are required too; updateCardCounts hides them through visibility, so they
    // must exist even when unused.
    target.mTvContestant1YellowCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_1_yellow_card, "field 'mTvContestant1YellowCard'", TextView.class);
    target.mTvContestant1RedCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_1_red_card, "field 'mTvContestant1RedCard'", TextView.class);
    target.mTvContestant2YellowCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_2_yellow_card, "field 'mTvContestant2YellowCard'", TextView.class);
    target.mTvContestant2RedCard = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_full_football_contestant_2_red_card, "field 'mTvContestant2RedCard'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballScoreboardFullView target = this.target;
    // target is nulled before the fields, so a repeated call fails at this check; super.unbind()
    // runs last, after this view's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContestant1 = null;
    target.mTvContestant2 = null;
    target.mTvGameScore = null;
    target.mTvPreviousGameScore = null;
    target.mTvTime = null;
    target.mTvContestant1YellowCard = null;
    target.mTvContestant1RedCard = null;
    target.mTvContestant2YellowCard = null;
    target.mTvContestant2RedCard = null;

    super.unbind();
  }
}
