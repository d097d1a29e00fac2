/*
 * Wires the basketball full view's six widget fields to their ids in the inflated source view and
 * clears them again on unbind. Every lookup uses Butterknife's required lookup, which throws when
 * the id is absent or the view has another type, naming the quoted field in the error.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sport.module.ViewIds;

public class BasketBallFullScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
  private BasketBallFullScoreboardView target;

  public BasketBallFullScoreboardView_ViewBinding(BasketBallFullScoreboardView target,
      View source) {
    super(target, source);

    // Kept so unbind can reach the same view's fields and detect a repeated call.
    this.target = target;

    target.mTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_time, "field 'mTimeView'", TextView.class);
    target.mContestant1View = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_contestant1, "field 'mContestant1View'", TextView.class);
    target.mContestant2View = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_contestant2, "field 'mContestant2View'", TextView.class);
    target.mScoreGroup = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_score_group, "field 'mScoreGroup'", LinearLayout.class);
    target.mScoreContestant1View = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_score_contestant1, "field 'mScoreContestant1View'", TextView.class);
    target.mScoreContestant2View = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_f3_score_contestant2, "field 'mScoreContestant2View'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first already nulled target; this
   * view's fields are cleared before super.unbind() releases the parent's.
   */
  @Override
  public void unbind() {
    BasketBallFullScoreboardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeView = null;
    target.mContestant1View = null;
    target.mContestant2View = null;
    target.mScoreGroup = null;
    target.mScoreContestant1View = null;
    target.mScoreContestant2View = null;

    super.unbind();
  }
}
