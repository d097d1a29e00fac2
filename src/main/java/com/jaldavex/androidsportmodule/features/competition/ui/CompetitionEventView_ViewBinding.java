/*
 * Looks up a CompetitionEventView's scoreboard container and odds view by id when
 * ButterKnife.bind(this) runs in its init, and clears both fields on unbind. Here source is the
 * event view itself.
 */
package com.jaldavex.androidsportmodule.features.competition.ui;

import android.view.View;
import android.widget.FrameLayout;

import base.sport.module.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;

public class CompetitionEventView_ViewBinding implements Unbinder {
    private CompetitionEventView target;

    public CompetitionEventView_ViewBinding(CompetitionEventView target, View source) {
        this.target = target;
        // Both lookups are required, so every layout a subclass returns from getLayoutId must
        // contain both ids or construction throws.
        target.mScoreboardViewLayout = Utils.findRequiredViewAsType(source, ViewIds.competition_event_scoreboard, "field 'mScoreboardViewLayout'", FrameLayout.class);
        target.mOddsView = Utils.findRequiredViewAsType(source, ViewIds.competition_event_odds, "field 'mOddsView'", OddsView.class);
    }

    @Override
    public void unbind() {
        CompetitionEventView target = this.target;
        // Storing null in the target field makes a second unbind reach the throw below.
        if (target != null) {
            this.target = null;
            target.mScoreboardViewLayout = null;
            target.mOddsView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
