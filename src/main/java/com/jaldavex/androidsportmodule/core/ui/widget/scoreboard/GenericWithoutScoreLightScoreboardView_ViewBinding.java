/*
 * Binds the unscored generic scoreboard's required title, optional subtitle and optional bets
 * guideline into the target after the parent binding. It also caches the suspended label read from
 * resources. unbind nulls these fields before the parent clears its own.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.sport.core.StringIds;
import app.sport.core.ViewIds;
import butterknife.internal.Utils;

public class GenericWithoutScoreLightScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
  private GenericWithoutScoreLightScoreboardView target;

  public GenericWithoutScoreLightScoreboardView_ViewBinding(GenericWithoutScoreLightScoreboardView target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.layout_scoreboard_light_generic_title, "field 'mTvTitle'", TextView.class);
    // A missing status view leaves mTvSubtitle null, which setSubtitle checks for before using it.
    target.mTvSubtitle = Utils.findOptionalViewAsType(source, ViewIds.layout_scoreboard_generic_status, "field 'mTvSubtitle'", TextView.class);
    target.mNbBetsGuideline = Utils.findOptionalViewAsType(source, ViewIds.guideline_nb_bets, "field 'mNbBetsGuideline'", Guideline.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Shown by setSubtitle while the scoreboard is suspended.
    target.mSuspendedString = res.getString(StringIds.scoreboard_suspended);
  }

  @Override
  public void unbind() {
    GenericWithoutScoreLightScoreboardView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mNbBetsGuideline = null;

    super.unbind();
  }
}
