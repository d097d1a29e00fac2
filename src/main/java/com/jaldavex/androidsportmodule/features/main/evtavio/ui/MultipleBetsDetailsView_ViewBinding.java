/*
 * Assigns the list view's five view fields from the inflated layout, routes clicks on the tab view
 * to toggleSeeMore, and resolves the two row background colors once. unbind clears the view fields
 * and the tab listener but leaves the color values set.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.sdk.widget.statusselection.StatusSelectionView;

import lib.betting.sport.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MultipleBetsDetailsView_ViewBinding implements Unbinder {
    private MultipleBetsDetailsView target;

    private View seeMoreTab;

    public MultipleBetsDetailsView_ViewBinding(final MultipleBetsDetailsView target, View source) {
        this.target = target;

        target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.view_multiple_bet_details_list, "field 'mDetailsList'", LinearLayout.class);
        target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.view_multiple_bet_details_see_more, "field 'mTvSeeMore'", TextView.class);
        target.mTvSeeLess = Utils.findRequiredViewAsType(source, R.id.view_multiple_bet_details_see_less, "field 'mTvSeeLess'", TextView.class);
        target.mExpandableList = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableList'", ExpandableLayout.class);
        target.mStatusSelectionView = Utils.findRequiredViewAsType(source, R.id.view_multiple_bet_details_status, "field 'mStatusSelectionView'", StatusSelectionView.class);

        // The tab view is kept in a field so that unbind can remove its click listener.
        seeMoreTab = Utils.findRequiredView(source, R.id.view_multiple_bet_details_tab, "method 'toggleSeeMore'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // toggle the list twice.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(seeMoreTab, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleSeeMore();
            }
        });

        Context context = source.getContext();
        // The colors are read once with the layout's context at bind time and kept as ints for
        // attachScoreboard.
        target.mScoreboardDarkBackgroundColor = ContextCompat.getColor(context, R.color.greyDark);
        target.mScoreboardLightBackgroundColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public void unbind() {
        MultipleBetsDetailsView target = this.target;
        // A second unbind throws, because the target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailsList = null;
        target.mTvSeeMore = null;
        target.mTvSeeLess = null;
        target.mExpandableList = null;
        target.mStatusSelectionView = null;

        // Setting a null listener removes the tab's click handler, so the tab no longer holds a
        // reference to the target.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(seeMoreTab, (View.OnClickListener) null);
        seeMoreTab = null;
    }
}
