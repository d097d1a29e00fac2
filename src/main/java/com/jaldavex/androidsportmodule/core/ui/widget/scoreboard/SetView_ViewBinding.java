/*
 * Looks up a SetView's two score text views by id in the given root view and stores them in its
 * fields, then nulls them again on unbind. Unbind works once per binding; a second call throws
 * because the target reference is already gone.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shared.core.res.ViewIds;

public class SetView_ViewBinding implements Unbinder {
    private SetView target;

    public SetView_ViewBinding(SetView setView, View view) {
        this.target = setView;
        setView.mTvContestant1Score = Utils.findRequiredViewAsType(view, ViewIds.view_set_contestant1, "field 'mTvContestant1Score'", TextView.class);
        setView.mTvContestant2Score = Utils.findRequiredViewAsType(view, ViewIds.view_set_contestant2, "field 'mTvContestant2Score'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SetView setView = this.target;
        if (setView != null) {
            this.target = null;
            setView.mTvContestant1Score = null;
            setView.mTvContestant2Score = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
