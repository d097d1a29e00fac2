/*
 * Fills the prelive view's own fields from its layout after the parent binding has filled the
 * shared ones, and clears them on unbind. Every lookup here is required, so the prelive layout
 * must contain all four ids or binding throws.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import lib.common.sport.ViewIds;

public class PreliveScoreboardView_ViewBinding extends ScoreboardView_ViewBinding {
    private PreliveScoreboardView target;

    public PreliveScoreboardView_ViewBinding(PreliveScoreboardView target, View source) {
        super(target, source);

        this.target = target;

        target.mTvDate = Utils.findRequiredViewAsType(source, ViewIds.scoreboard_prelive_date, "field 'mTvDate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.scoreboard_prelive_title, "field 'mTvTitle'", TextView.class);
        // Sets this class's own mIvJaldavexTvIcon. The parent binding fills the parent's field of
        // that name from a different id.
        target.mIvJaldavexTvIcon = Utils.findRequiredViewAsType(source, ViewIds.scoreboard_prelive_betclictv_available, "field 'mIvJaldavexTvIcon'", ImageView.class);
        target.mGroupNbBets = Utils.findRequiredViewAsType(source, ViewIds.layout_scorebaord_prelive_nb_bets_group, "field 'mGroupNbBets'", Group.class);
    }

    @Override
    public void unbind() {
        PreliveScoreboardView target = this.target;
        // A second unbind throws, because the target reference is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mTvTitle = null;
        target.mIvJaldavexTvIcon = null;
        target.mGroupNbBets = null;

        // Parent fields are cleared last, the reverse of the constructor, which binds them first.
        super.unbind();
    }
}
