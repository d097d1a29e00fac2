/*
 * Looks up the fragment's refresh layout, market list and coordinator in the inflated view,
 * assigns them to its package-visible fields, and nulls those fields again on unbind. Each lookup
 * takes a view id and an expected type, plus a field description that is used when the view is
 * missing or has the wrong type.
 */
package com.jaldavex.androidsportmodule.features.match.betlist;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.sport.core.ViewIds;

public class MatchDetailBetListFragment_ViewBinding implements Unbinder {
  private MatchDetailBetListFragment target;

  public MatchDetailBetListFragment_ViewBinding(
      MatchDetailBetListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.match_page_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.match_page_market_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, ViewIds.match_page_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailBetListFragment target = this.target;
    // Unbinding works only once: the target is nulled here, so a second call throws. The fragment
    // calls unbind from onDestroyView once for each view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;
  }
}
