/*
 * Adds the pre-live scoreboard container to the base event binding. Construction binds the shared
 * fields first, and unbind clears this field before delegating, so a second call throws at this
 * level.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import app.core.sport.ViewIds;

public class SportEventPreLiveViewHolder_ViewBinding extends SportEventViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's private target so each level keeps its own cleared state.
   */
  private SportEventPreLiveViewHolder target3;

  public SportEventPreLiveViewHolder_ViewBinding(SportEventPreLiveViewHolder target3, View source) {
    super(target3, source);

    this.target3 = target3;

    target3.mScoreboardViewLayout = Utils.findRequiredViewAsType(source, ViewIds.item_sport_event_scoreboard, "field 'mScoreboardViewLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SportEventPreLiveViewHolder target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.mScoreboardViewLayout = null;

    super.unbind();
  }
}
