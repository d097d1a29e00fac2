/*
 * Fills the fragment's four view fields from the inflated layout by ID and clears them again on
 * unbind; the fragment reaches it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ended;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;

import app.core.sport.ViewIds;

public class EvtaVioEndedFragment_ViewBinding implements Unbinder {
    private EvtaVioEndedFragment target;

    public EvtaVioEndedFragment_ViewBinding(EvtaVioEndedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.ended_bet_empty_view, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.ended_bet_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressBarBottom = Utils.findRequiredViewAsType(source, ViewIds.progressBarBottom, "field 'mProgressBarBottom'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EvtaVioEndedFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mProgressBarBottom = null;
    }
}
