/*
 * Binds BetDetailsView's list container, detail list and see-more label by ID, and attaches a
 * debounced click on the label that calls toggleSeeMore. It also loads the plus and minus icons
 * and the two label strings from the source view's resources. unbind clears the three view fields
 * and removes the click listener, while the icons and strings stay set.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.sport.DrawableIds;
import app.core.sport.StringIds;
import app.core.sport.ViewIds;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BetDetailsView_ViewBinding implements Unbinder {
    private BetDetailsView target;

    private View seeMoreView;

    public BetDetailsView_ViewBinding(BetDetailsView target, View source) {
        this.target = target;

        View view;
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, ViewIds.view_bet_details_list_container, "field 'mExpandableLayout'", ExpandableLayout.class);
        target.mDetailList = Utils.findRequiredViewAsType(source, ViewIds.view_bet_details_list, "field 'mDetailList'", LinearLayout.class);
        // Looked up untyped first because the view serves both as the mTvSeeMore field and as the
        // click target, and it is kept in seeMoreView so unbind can remove the listener.
        view = Utils.findRequiredView(source, ViewIds.view_bet_details_see_more, "field 'mTvSeeMore' and method 'toggleSeeMore'");
        target.mTvSeeMore = Utils.castView(view, ViewIds.view_bet_details_see_more, "field 'mTvSeeMore'", TextView.class);
        seeMoreView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself, so quick repeated taps do not toggle twice.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleSeeMore();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mIcMinus = ContextCompat.getDrawable(context, DrawableIds.ic_minus);
        target.mIcPlus = ContextCompat.getDrawable(context, DrawableIds.ic_plus);
        target.mSeeLessString = res.getString(StringIds.match_seeLess);
        target.mSeeDetailsString = res.getString(StringIds.evtavio_cashout_button_bets_detail_title);
    }

    @Override
    public void unbind() {
        BetDetailsView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableLayout = null;
        target.mDetailList = null;
        target.mTvSeeMore = null;

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(seeMoreView,(View.OnClickListener) null);
        seeMoreView = null;
    }
}
