/*
 * Connects the views of a live match header layout to MatchHeaderLive's fields, and its close
 * button to hideLegacyScoreboard. The constructor looks up each view by id. Each required lookup
 * throws if the view is missing or, for typed lookups, of the wrong class, and the error names the
 * field. unbind reverses this once: it nulls every field and detaches the click listener.
 */
package com.jaldavex.androidsportmodule.features.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader;
import com.jaldavex.androidsportmodule.core.webview.SportWebView;
import com.jaldavex.androidsportmodule.features.filter.FilterToolbar;
import com.jaldavex.androidsportmodule.features.match.betclictv.JaldavexTvView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import common.app.base.ViewIds;

public class MatchHeaderLive_ViewBinding implements Unbinder {
  /**
   * This is kept only so that unbind can clear the close button's listener.
   */
  private View legacyScoreboardCloseView;

  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private MatchHeaderLive target;

  public MatchHeaderLive_ViewBinding(final MatchHeaderLive target, View source) {
    this.target = target;

    target.mMatchSportLayout = Utils.findRequiredViewAsType(source, ViewIds.match_page_sport_layout, "field 'mMatchSportLayout'", ViewGroup.class);
    target.mTvSportTitle = Utils.findRequiredViewAsType(source, ViewIds.match_page_sport_title, "field 'mTvSportTitle'", TextView.class);
    target.mLiveTvView = Utils.findRequiredViewAsType(source, ViewIds.live_tv_match_page_header, "field 'mLiveTvView'", JaldavexTvView.class);
    target.mLegacyScoreboardWebView = Utils.findRequiredViewAsType(source, ViewIds.live_match_legacy_scoreboard_webview, "field 'mLegacyScoreboardWebView'", SportWebView.class);
    // A single lookup serves both the field cast below and the click listener, so the error text
    // names both the field and the method.
    View view = Utils.findRequiredView(source, ViewIds.live_match_legacy_scoreboard_close_btn, "field 'mBtnCloseAnimatedScoreboard' and method 'hideLegacyScoreboard'");
    target.mBtnCloseAnimatedScoreboard = Utils.castView(view, ViewIds.live_match_legacy_scoreboard_close_btn, "field 'mBtnCloseAnimatedScoreboard'", ImageButton.class);
    legacyScoreboardCloseView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap calls hideLegacyScoreboard once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideLegacyScoreboard();
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, ViewIds.live_match_legacy_scoreboard_loader, "field 'mLoader'", SportLoader.class);
    target.mLiveMatchHeader = Utils.findRequiredViewAsType(source, ViewIds.live_match_page_header, "field 'mLiveMatchHeader'", CollapsingToolbarLayout.class);
    target.mMatchPageLayout = Utils.findRequiredViewAsType(source, ViewIds.match_page_match_layout, "field 'mMatchPageLayout'", ViewGroup.class);
    target.mHidedToolbar = Utils.findRequiredViewAsType(source, ViewIds.hided_toolbar, "field 'mHidedToolbar'", Toolbar.class);
    target.mMatchActionsView = Utils.findRequiredViewAsType(source, ViewIds.live_match_actions, "field 'mMatchActionsView'", MatchHeaderLiveActionsView.class);
    target.mMarketFilterView = Utils.findRequiredViewAsType(source, ViewIds.market_filter, "field 'mMarketFilterView'", FilterToolbar.class);
  }

  @Override
  public void unbind() {
    MatchHeaderLive target = this.target;
    // A second call throws, because target is cleared just below before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchSportLayout = null;
    target.mTvSportTitle = null;
    target.mLiveTvView = null;
    target.mLegacyScoreboardWebView = null;
    target.mBtnCloseAnimatedScoreboard = null;
    target.mLoader = null;
    target.mLiveMatchHeader = null;
    target.mMatchPageLayout = null;
    target.mHidedToolbar = null;
    target.mMatchActionsView = null;
    target.mMarketFilterView = null;

    // Removing the listener drops the anonymous listener, which captures target, so the button
    // view no longer keeps the header reachable through it.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(legacyScoreboardCloseView, (View.OnClickListener) null);
    this.legacyScoreboardCloseView = null;
  }
}
