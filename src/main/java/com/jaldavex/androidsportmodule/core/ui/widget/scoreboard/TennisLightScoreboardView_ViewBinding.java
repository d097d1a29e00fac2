/*
 * Fills TennisLightScoreboardView's fields from its inflated layout after the ScoreboardView
 * binding has filled the base fields, and clears them again on unbind. Required lookups fail when
 * an id is missing or the view has another type. The nb-bets guideline may be absent, in which
 * case it stays null. Unbind clears this class's fields before handing over to the parent's
 * unbind, and it works only once; a second call throws.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import shared.core.res.DrawableIds;
import shared.core.res.ViewIds;

public class TennisLightScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
    private TennisLightScoreboardView target;

    public TennisLightScoreboardView_ViewBinding(TennisLightScoreboardView tennisLightScoreboardView, View view) {
        // The parent binding runs first, so the base class's fields are set before any tennis
        // field.
        super(tennisLightScoreboardView, view);
        this.target = tennisLightScoreboardView;
        // Each required lookup names its field in the error text, so a missing id points straight
        // at the field.
        tennisLightScoreboardView.mTvContestant1 = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_contestant1, "field 'mTvContestant1'", TennisContestantView.class);
        tennisLightScoreboardView.mTvContestant2 = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_contestant2, "field 'mTvContestant2'", TennisContestantView.class);
        tennisLightScoreboardView.mTvContestant1GameScore = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_gamescore_contestant1, "field 'mTvContestant1GameScore'", TextView.class);
        tennisLightScoreboardView.mTvContestant2GameScore = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_gamescore_contestant2, "field 'mTvContestant2GameScore'", TextView.class);
        tennisLightScoreboardView.mSeparator = Utils.findRequiredView(view, ViewIds.scoreboard_separator, "field 'mSeparator'");
        tennisLightScoreboardView.mTvTime = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_time, "field 'mTvTime'", TextView.class);
        tennisLightScoreboardView.mLlSetScoreLayout = Utils.findRequiredViewAsType(view, ViewIds.layout_scoreboard_light_tennis_score_container, "field 'mLlSetScoreLayout'", LinearLayout.class);
        // The optional lookup returns null when the layout lacks this guideline.
        tennisLightScoreboardView.mNbBetsGuideline = Utils.findOptionalViewAsType(view, ViewIds.guideline_nb_bets, "field 'mNbBetsGuideline'", Guideline.class);
        // This is a drawable rather than a view, so unbind leaves it set.
        tennisLightScoreboardView.mSetsDivider = ContextCompat.getDrawable(view.getContext(), DrawableIds.divider_light_sets);
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView_ViewBinding, butterknife.Unbinder
    public void unbind() {
        TennisLightScoreboardView tennisLightScoreboardView = this.target;
        if (tennisLightScoreboardView != null) {
            // Clearing target first means a repeated unbind reaches the throw below.
            this.target = null;
            tennisLightScoreboardView.mTvContestant1 = null;
            tennisLightScoreboardView.mTvContestant2 = null;
            tennisLightScoreboardView.mTvContestant1GameScore = null;
            tennisLightScoreboardView.mTvContestant2GameScore = null;
            tennisLightScoreboardView.mSeparator = null;
            tennisLightScoreboardView.mTvTime = null;
            tennisLightScoreboardView.mLlSetScoreLayout = null;
            tennisLightScoreboardView.mNbBetsGuideline = null;
            // The parent then clears its own fields and target.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
