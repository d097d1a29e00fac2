/*
 * Fills the competition event row holder's four views, its side margin and its three
 * rounded-corner drawables when ButterKnife.bind runs in the holder's constructor. Resources are
 * read through the context of the source view. unbind clears the view fields and then refuses to
 * run a second time.
 */
package com.jaldavex.androidsportmodule.features.competition.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.sport.module.DimenIds;
import base.sport.module.DrawableIds;
import base.sport.module.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompetitionEventViewHolder_ViewBinding implements Unbinder {
    private CompetitionEventViewHolder competitionEventViewHolder;

    public CompetitionEventViewHolder_ViewBinding(CompetitionEventViewHolder target, View source) {
        this.competitionEventViewHolder = target;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type.
        target.mTvDate = Utils.findRequiredViewAsType(source, ViewIds.item_competition_event_date, "field 'mTvDate'", TextView.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, ViewIds.item_competition_event_wrapper, "field 'mWrapper'", ViewGroup.class);
        target.mDivider = Utils.findRequiredView(source, ViewIds.item_competition_event_divider, "field 'mDivider'");
        target.mEventGroup = Utils.findRequiredViewAsType(source, ViewIds.item_competition_event_group, "field 'mEventGroup'", ViewGroup.class);
        Context context = source.getContext();
        // getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero value is never
        // rounded down to 0.
        target.mMarginSide = context.getResources().getDimensionPixelSize(DimenIds.priroRoListMarginSide);
        target.mBackgroundRoundCornerTop = ContextCompat.getDrawable(context, DrawableIds.background_round_corner_top);
        target.mBackgroundRoundCornerBottom = ContextCompat.getDrawable(context, DrawableIds.background_round_corner_bottom);
        target.mBackgroundRoundCorner = ContextCompat.getDrawable(context, DrawableIds.background_round_corner);
    }

    @Override
    public void unbind() {
        CompetitionEventViewHolder target = this.competitionEventViewHolder;
        // Storing null in the target field makes a second call reach the throw below.
        if (target != null) {
            this.competitionEventViewHolder = null;
            target.mTvDate = null;
            target.mWrapper = null;
            target.mDivider = null;
            target.mEventGroup = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
