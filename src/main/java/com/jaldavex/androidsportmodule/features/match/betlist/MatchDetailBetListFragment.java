/*
 * A fragment that lists a match's betting markets below a header, and picks a live or pre-live
 * header from the event. The event arrives through setSportEvent. refreshContent then builds or
 * replaces the header in ensureHeader, asks the presenter for list items, submits them to the
 * adapter and applies a saved scroll position once. When the parent fragment implements
 * MatchFilterHost, its filter stream updates the header and scrolls the list to the top, and
 * filter clicks in the header go back to that host. The live header's TV state, the scroll
 * position, the header padding and the event are saved and restored, and onResume reopens or
 * closes a previously open TV.
 */
package com.jaldavex.androidsportmodule.features.match.betlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavex.androidsportmodule.core.BottomView;
import com.jaldavex.androidsportmodule.core.adapter.MarketAdapter;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.ui.util.ViewUtils;
import com.jaldavex.androidsportmodule.core.ui.widget.OddView;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.filter.FilterSeparator;
import com.jaldavex.androidsportmodule.features.match.MatchDetailEvent;
import com.jaldavex.androidsportmodule.features.match.MatchHeaderLive;
import com.jaldavex.androidsportmodule.features.match.MatchHeaderPrelive;
import com.jaldavex.androidsportmodule.features.match.MatchHeaderView;
import com.jaldavex.androidsportmodule.features.match.host.MatchFilterHost;
import com.jaldavex.sdk.navigation.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.sport.ui.scroll.BackToTopHelper;
import app.sport.ui.scroll.BackToTopManager;
import app.sport.core.DimenIds;
import app.sport.core.LayoutIds;
import app.sport.core.di.ComponentInjector;
import app.sport.core.navigation.Navigator;
import app.sport.utils.haptic.HapticFeedback;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

public class MatchDetailBetListFragment extends BaseFragment {
    /**
     * The mission id and source are stored under the same keys that onCreate reads back; the odd
     * click listener then forwards both values to analytics.
     */
    public static MatchDetailBetListFragment newInstance(
            String missionId,
            String source) {
        Bundle bundle = new Bundle();
        bundle.putString("missionId", missionId);
        bundle.putString("source", source);
        MatchDetailBetListFragment fragment = new MatchDetailBetListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    protected MatchDetailBetListPresenter presenter;
    private String missionId;
    private String source;
    /**
     * Package-visible so the view binding class can assign it; it is null before onCreateView
     * binds and after onDestroyView unbinds.
     */
    CoordinatorLayout mCoordinatorLayout;
    private MatchHeaderView headerView;
    RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;
    private MarketAdapter adapter;

    private Unbinder unbinder;
    //Used to know if the Jaldavex TV was opened before a rotation/resume
    private boolean tvWasOpened = false;
    /**
     * Set by setSportEvent when the presenter asks for a header rebuild, and cleared by
     * ensureHeader when it rebuilds.
     */
    private boolean eventChanged = false;
    /**
     * Null until setSportEvent is called or a saved event is restored; while it is null,
     * onViewCreated only shows the refresh spinner.
     */
    private UiSportEvent sportEvent;

    /**
     * -1 means no scroll position is waiting to be restored.
     */
    private int scrollPositionY;

    /**
     * Top padding saved from the previous header and applied to a newly built live header; it is 0
     * when nothing was saved.
     */
    private int headerPaddingTop = 0;

    @Inject
    Navigator settings;

    @Inject
    BackToTopManager liveTracker;

    /**
     * Offset listener set from outside and attached to the live header
     */
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
    /**
     * A non-zero offset means the app bar has moved away from fully expanded, which pauses the
     * live header. The listener is attached in ensureHeader and removed when the header is
     * replaced or the view is destroyed.
     */
    private AppBarLayout.OnOffsetChangedListener headerOffsetListener = (appBarLayout, verticalOffset) -> {
        if (verticalOffset != 0) {
            pauseLiveHeader();
        }
    };
    /**
     * Subscription to the host's filter stream; subscribeFilter replaces it and onDetach disposes
     * it.
     */
    private io.reactivex.disposables.Disposable filterDisposable;
    private MatchFilterHost filterHost;

    /**
     * Listener fired when an oddView is clicked
     */
    protected OddClickListener oddClickListener =
            (odd, event, market, selection) -> {
                // Only clicks on an OddView are reported, and the activity is cast to BottomView
                // to reach analytics. Haptic feedback and the analytics call happen only when
                // event, market and selection are all present.
                if (odd instanceof OddView) {
                    BottomView activity = (BottomView) getActivity();
                    if (activity != null) {
                        AnalyticsManager analytics = activity.getAnalyticsManager();
                        if (event != null && market != null && selection != null) {
                            HapticFeedback.perform(odd.getContext(), HapticFeedback.Type.LIGHT);
                            analytics.onSelectionClicked(
                                    event,
                                    market,
                                    selection,
                                    ViewUtils.getScreenPosition(odd),
                                    false,
                                    missionId,
                                    source);
                        }
                    }
                }
            };

    //subscribe to the filter
    private void subscribeFilter() {
        // Disposing first keeps at most one filter subscription. Both the header and the host must
        // exist, so this is called from onAttach and from ensureHeader, and whichever runs when
        // both are set succeeds.
        disposeFilter();
        if (headerView != null && filterHost != null) {
            filterDisposable =
                    filterHost
                            .getFilter()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    filter -> {
                                        // Filters emitted while no header or list exists are ignored.
                                        if (headerView != null && mRecyclerView != null) {
                                            headerView.setSelectedFilter(filter);
                                            // Each new filter scrolls the list back to the first
                                            // item and resets the back-to-top tracker, so scroll
                                            // tracking starts fresh for the filtered list.
                                            mRecyclerView.scrollToPosition(0);
                                            liveTracker.reset();
                                        }
                                    });
        }
    }

    private void disposeFilter() {
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
    }

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as sportEvent across configuration changes;
        // onViewCreated still drops the header, because the old header belongs to the destroyed
        // view tree.
        setRetainInstance(true);
        // Injection must run before anything reads presenter, settings or liveTracker.
        ComponentInjector.from(this).inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            missionId = bundle.getString("missionId");
            source = bundle.getString("source");
        }
        //Restore state from saved instance
        restoreState(savedInstanceState);

        //Clear the saved bundle once restored
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(
                        LayoutIds.match_detail_bet_list_fragment,
                        container,
                        false);
        // Binding fills mRefreshLayout, mRecyclerView and mCoordinatorLayout, which setupList and
        // ensureHeader use without null checks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The header's own offset listener is detached before unbinding, while headerView still
        // points at the old live header.
        if (headerView instanceof MatchHeaderLive) {
            ((MatchHeaderLive) headerView).removeOnOffsetChangedListener(headerOffsetListener);
        }
        // Unbinding nulls the bound views, so methods that may run without a view, such as
        // setRefreshing and setListVisibility, check for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is cleared first, so header filter clicks that arrive after detach find no host
        // and do nothing.
        filterHost = null;
        disposeFilter();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerView instanceof MatchHeaderLive) {
            // Remembers whether the TV was open so that onResume can reopen it.
            tvWasOpened = ((MatchHeaderLive) headerView).isTvOpened();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerView instanceof MatchHeaderLive) {
            MatchHeaderLive headerLive = (MatchHeaderLive) headerView;
            // Resumes the live header and hands it the current event, which may have changed while
            // the fragment was paused.
            headerLive.onFragmentResume();
            headerLive.setSportEvent(sportEvent);

            if (tvWasOpened) {
                // The TV is reopened only if the presenter still reports it available and it is
                // not already playing; otherwise it is closed and the remembered state is dropped.
                if (presenter.isTvAvailable()) {
                    if (!headerLive.isTvPlaying()) {
                        headerLive.openTv();
                    }
                } else {
                    headerLive.closeTv();
                    tvWasOpened = false;
                }

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                if (wm == null) {
                    return;
                }
                // Portrait rotations (0 and 2) show the bottom view, and the others hide it.
                int rotation = wm.getDefaultDisplay().getRotation();
                // Rotations 1 and 3 are landscape
                if (rotation != 1 && rotation != 3) {
                    ((BottomView) getActivity()).showBottomView();
                } else {
                    ((BottomView) getActivity()).hideBottomView();
                }
            }
        }
        //keep an eye on the scrolling.
        BackToTopHelper.attach(mRecyclerView, liveTracker, this);
        // Each back-to-top signal expands the header with animation. bindToLifecycle ends the
        // subscription at the lifecycle event that matches resume, so each resume adds a new one.
        liveTracker.observeBackToTop()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        unit -> {
                            if (headerView instanceof AppBarLayout) {
                                ((AppBarLayout) this.headerView).setExpanded(true, true);
                            }
                        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The TV state is written to the bundle and also copied into tvWasOpened.
        if (headerView instanceof MatchHeaderLive) {
            outState.putBoolean("isTvOpened", ((MatchHeaderLive) headerView).isTvOpened());
            tvWasOpened = outState.getBoolean("isTvOpened");
        }

        // Without a list, the last known position is saved instead.
        if (mRecyclerView != null) {
            // Saves the index of the first visible item, not a pixel offset; the cast relies on
            // setupList having set a LinearLayoutManager.
            scrollPositionY =
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        outState.putInt("listScrollPositionY", scrollPositionY);
        if (headerView != null) {
            // Saved so that a rebuilt live header gets the same top padding through
            // headerPaddingTop.
            outState.putInt("oldPaddingTop", ((View) headerView).getPaddingTop());
        }
        outState.putParcelable("sportEvent", sportEvent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The old header belonged to the destroyed view tree, so it is dropped here and
        // ensureHeader builds a new one into the new coordinator.
        headerView = null;
        setupList();
        // If an event is already known (retained or restored), it is shown at once; otherwise the
        // spinner runs until setSportEvent delivers one.
        if (sportEvent != null) {
            refreshContent();
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("isTvOpened")) {
            // A missing key keeps the value read in onCreate.
            tvWasOpened = savedInstanceState.getBoolean("isTvOpened");
        }
        super.onViewStateRestored(savedInstanceState);
    }
    //endregion

    /**
     * Remove the offset listener from MatchHeaderView
     */
    public void removeOffsetListener() {
        // Detaches the externally supplied listener and forgets it, so ensureHeader will not
        // attach it to later live headers either.
        if (headerView instanceof MatchHeaderLive) {
            ((MatchHeaderLive) headerView).removeOnOffsetChangedListener(appBarOffsetListener);
        }
        this.appBarOffsetListener = null;
    }

    /**
     * Expands the header immediately without animation, unlike the animated expand triggered by
     * back-to-top.
     */
    public void collapseAppBar() {
        if (headerView instanceof AppBarLayout) {
            ((AppBarLayout) headerView).setExpanded(true, false);
        }
    }

    /**
     * Show or not the swipe refresh indicator
     *
     * @param isRefreshing
     */
    public void setRefreshing(boolean isRefreshing) {
        // The refresh layout is null before binding and after unbinding, and in those cases the
        // call is ignored.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Reads back the keys written by onSaveInstanceState; a missing TV key gives false and a
     * missing event gives null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // -1 means there is no position to restore; a missing padding key gives 0.
            scrollPositionY = savedInstanceState.getInt("listScrollPositionY", -1);
            tvWasOpened = savedInstanceState.getBoolean("isTvOpened");
            sportEvent = savedInstanceState.getParcelable("sportEvent");
            headerPaddingTop = savedInstanceState.getInt("oldPaddingTop");
        } else {
            scrollPositionY = -1;
        }
    }

    //region Offset listener
    public void setOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
        // Stores the listener and attaches it to the current live header; ensureHeader also
        // attaches it to any live header built later.
        this.appBarOffsetListener = listener;
        applyHeaderConfig();
    }
    //endregion

    /**
     * Refresh the list content
     */
    private void refreshContent() {
        // ensureHeader reads sportEvent.isLive(), so this path needs the event to be set.
        ensureHeader();
        // The presenter is notified with the current event on every refresh, before the list items
        // are built.
        presenter.onEvent(new MatchDetailEvent(1, sportEvent));
        setRefreshing(false);
        List<ListItem> list = presenter.buildItems(sportEvent);
        if (adapter != null) {
            // The adapter is null only before setupList has run.
            adapter.submitList(list);
        }
        // The saved position is applied once and then reset, so later refreshes keep the user's
        // position.
        if (scrollPositionY != -1) {
            // For example, a saved position of 12 scrolls to item 12 and resets the value to -1.
            mRecyclerView.scrollToPosition(scrollPositionY);
            scrollPositionY = -1;
        }
    }

    private void ensureHeader() {
        // The header is rebuilt when none exists or when setSportEvent flagged a change, for
        // example when the presenter decides a live event needs a different header.
        if ((headerView == null) || eventChanged) {
            eventChanged = false;
            if (headerView != null) {
                // The old header is removed from the coordinator, and its pause listener is
                // detached, before the replacement is created.
                mCoordinatorLayout.removeView((View) headerView);
                if (headerView instanceof MatchHeaderLive) {
                    ((MatchHeaderLive) headerView).removeOnOffsetChangedListener(headerOffsetListener);
                }
            }
            if (sportEvent.isLive()) {
                headerView = new MatchHeaderLive(getContext());
                ((View) headerView).setPadding(0, headerPaddingTop, 0, 0);
                if (appBarOffsetListener != null) {
                    applyHeaderConfig();
                }
                ((MatchHeaderLive) headerView).addOnOffsetChangedListener(headerOffsetListener);
            } else {
                headerView = new MatchHeaderPrelive(getContext());
            }
            // Resubscribes so that filter emissions reach the new header, provided a host is
            // already attached.
            subscribeFilter();
            headerView.setOnFilterClickListener(
                    view -> {
                        if (filterHost != null) {
                            filterHost.openFilters();
                        }
                    });
            // A filter item click in the header asks the host to select a FilterSeparator;
            // bindToLifecycle ends this subscription with the fragment's lifecycle.
            headerView
                    .getFilterItemClick()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(
                            filter -> {
                                if (filterHost != null) {
                                    filterHost.selectFilter(new FilterSeparator(true));
                                }
                            });
            // Index 0 makes the header the coordinator's first child, ahead of the list content.
            mCoordinatorLayout.addView(headerView.getView(), 0);
            // The header is given the presenter's filters, and the presenter is then notified that
            // a header was built.
            headerView.setFilters(presenter.getFilters());
            presenter.onEvent(new MatchDetailEvent(2));
        }
    }

    private void applyHeaderConfig() {
        // Has no effect for a pre-live header or when no header exists. In portrait it sets the
        // top padding from the dimension resource; in landscape it keeps the current padding.
        if (headerView instanceof MatchHeaderLive) {
            MatchHeaderLive headerLive = (MatchHeaderLive) headerView;
            headerLive.addOnOffsetChangedListener(appBarOffsetListener);
            if (!headerLive.isLandscape()) {
                headerLive.setPadding(
                        0,
                        getResources().getDimensionPixelSize(DimenIds.matchDetailHeaderMarginHeight),
                        0,
                        0);
            }
        }
    }

    /**
     * Set the visibility of the list container
     *
     * @param visibility Visibility flag
     */
    public void setListVisibility(int visibility) {
        // Visibility is applied to the list's parent container, not to the RecyclerView itself.
        if (mRecyclerView != null) {
            ((View) mRecyclerView.getParent()).setVisibility(visibility);
        }
    }

    public void pauseLiveHeader() {
        // Pause and resume affect only a live header; a pre-live header is left alone.
        if ((headerView instanceof MatchHeaderLive)) {
            ((MatchHeaderLive) headerView).pause();
        }
    }

    public void resumeLiveHeader() {
        if ((headerView instanceof MatchHeaderLive)) {
            ((MatchHeaderLive) headerView).resume();
        }
    }

    protected void setupList() {
        // A new adapter is created for each view, and its subscriptions are bound until that view
        // is destroyed.
        adapter = new MarketAdapter(oddClickListener, bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // A swipe only asks the presenter to refresh; the spinner is turned off later, when
        // refreshContent calls setRefreshing(false).
        mRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    //region Setter
    public void setSportEvent(UiSportEvent uiSportEvent) {
        // The previous event is kept so the presenter can compare it with the new one. The
        // presenter may still be null if this runs before onCreate injects it.
        UiSportEvent old = sportEvent;
        sportEvent = uiSportEvent;
        // The |= keeps an earlier rebuild request set until ensureHeader consumes it, even if this
        // event alone would not need one.
        eventChanged |= presenter != null && presenter.shouldRebuildHeader(old, sportEvent);
        // Without a view the event is only stored, and onViewCreated shows it later.
        if (null != getContext() && getView() != null) {
            refreshContent();
        }
    }
    //endregion

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Filter features work only when the parent fragment implements MatchFilterHost; otherwise
        // filterHost stays null and the filter calls are skipped.
        if (getParentFragment() instanceof MatchFilterHost) {
            filterHost = (MatchFilterHost) getParentFragment();
            subscribeFilter();
        }
    }

    /**
     * Forwards the event to the presenter, or ignores it if injection has not happened yet.
     */
    public void sendEvent(MatchDetailEvent event) {
        if (presenter != null) {
            presenter.onEvent(event);
        }
    }
}
