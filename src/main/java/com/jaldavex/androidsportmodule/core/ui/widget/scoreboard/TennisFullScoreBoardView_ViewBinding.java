/*
 * Runs the light scoreboard binding, then loads the full-sets divider into the full view's own
 * mSetsDivider field, which its updateViews sets on the set score row.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;

import androidx.core.content.ContextCompat;

import shared.core.res.DrawableIds;

public class TennisFullScoreBoardView_ViewBinding extends TennisLightScoreboardView_ViewBinding {
    public TennisFullScoreBoardView_ViewBinding(TennisFullScoreBoardView tennisFullScoreBoardView, View view) {
        super(tennisFullScoreBoardView, view);
        tennisFullScoreBoardView.mSetsDivider = ContextCompat.getDrawable(view.getContext(), DrawableIds.divider_full_sets);
    }
}
