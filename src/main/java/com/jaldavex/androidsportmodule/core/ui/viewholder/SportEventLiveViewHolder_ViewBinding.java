/*
 * Extends the base event binding with the live scoreboard container. The parent constructor binds
 * the shared views first, and unbind clears this field before delegating.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import app.core.sport.ViewIds;

public class SportEventLiveViewHolder_ViewBinding extends SportEventViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's private target so each level tracks its own cleared state.
   */
  private SportEventLiveViewHolder target2;

  public SportEventLiveViewHolder_ViewBinding(SportEventLiveViewHolder target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.mScoreboardViewLayout = Utils.findRequiredViewAsType(source, ViewIds.item_sport_event_live_scoreboard, "field 'mScoreboardViewLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SportEventLiveViewHolder target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mScoreboardViewLayout = null;

    // Called last, so a repeated unbind throws at this level before the parent is touched.
    super.unbind();
  }
}
