/*
 * Shows a paged list of ended bets from an injected presenter, with swipe-to-refresh, endless
 * scrolling, a bottom progress bar and an empty view. onCreate injects fields and builds the
 * adapter, onCreateView inflates and binds the views, and onViewCreated wires the list and
 * listeners. onStart then resets paging, and onResume subscribes to results and progress. The
 * presenter both feeds the scroll listener and receives refresh calls, and showResults resets
 * paging whenever a result is marked as an update.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ended;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.scroll.EndlessScrollListener;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.domain.models.ResultContainer;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;
import com.jaldavex.androidsportmodule.features.main.evtavio.EvtaVioNavigator;
import com.jaldavex.sdk.navigation.BaseFragment;

import app.core.sport.LayoutIds;
import app.core.sport.di.ComponentInjector;
import app.core.ui.backtotop.BackToTopBinder;
import app.core.ui.backtotop.BackToTopManager;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class EvtaVioEndedFragment extends BaseFragment {

    @Inject
    EvtaVioEndedPresenter presenter;
    @Inject
    BackToTopManager tracker;
    /**
     * Assigned by ButterKnife in onCreateView and set back to null in onDestroyView, so these four
     * are usable only while the view exists.
     */
    EmptyView mEmptyView;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;
    ProgressBar mProgressBarBottom;
    /**
     * Kept across view recreation: onCreate builds it only when null, and onDestroyView detaches
     * it from the list without dropping it, so a rebuilt view can show its items at once.
     */
    protected EvtaVioEndedAdapter adapter;
    private Unbinder unbinder;
    private EvtaVioNavigator navigator;
    private EndlessScrollListener scrollListener = null;

    public EvtaVioEndedFragment() {
    }

    public static EvtaVioEndedFragment newInstance() {
        return new EvtaVioEndedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentInjector.from(this).inject(this);
        if (adapter == null) {
            adapter = new EvtaVioEndedAdapter(navigator);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_my_bets_ended, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before unbinding because unbind nulls mRecyclerView; nulling the field makes
        // resetPagination do nothing until setupRecyclerView runs again.
        if (scrollListener != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        mRecyclerView.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Results go to showResults, and the boolean loading state toggles the bottom progress bar
        // through progressObserver.
        presenter.subscribe(lifecycle(), this::showResults, progressObserver);
        BackToTopBinder.bind(mRecyclerView, tracker, this);

    }

    @Override
    public void onStart() {
        super.onStart();
        resetPagination();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupRecyclerView();

        // An empty adapter means nothing has been shown yet, so the spinner stays on until
        // showResults turns it off.
        if (adapter.isEmpty()) {
            mRefreshLayout.setRefreshing(true);
        }

        mRefreshLayout.setOnRefreshListener(() -> {
            // Paging is reset before the presenter reloads, so the scroll listener's state is
            // cleared before new results arrive.
            if (mRefreshLayout.isRefreshing()){
                resetPagination();
                presenter.refresh();
            }
        });

        mEmptyView.setButtonClickListener(view -> {
            if (navigator != null) {
                navigator.onEmptyViewAction();
            }
        });
    }

    public void setNavigator(EvtaVioNavigator navigator) {
        this.navigator = navigator;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // The listener takes the presenter and this layout manager; it is kept in a field so
        // onDestroyView and resetPagination can reach it.
        scrollListener = new EndlessScrollListener(presenter, layoutManager);
        mRecyclerView.addOnScrollListener(scrollListener);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    private void resetPagination() {
        if (scrollListener != null) {
            scrollListener.reset();
        }
    }

    /**
     * Replaces the adapter list with the container's results, stops the refresh spinner and shows
     * the empty view only when the list is empty; an update result also resets paging.
     */
    protected void showResults(ResultContainer<PlacedBet> resultContainer){
        mRefreshLayout.setRefreshing(false);
        adapter.submitList(resultContainer.getResults());
        ViewVisibility.setVisible(mEmptyView, resultContainer.getResults().isEmpty());
        if (resultContainer.isUpdateResult()) {
            resetPagination();
        }
    }

    private final Consumer<Boolean> progressObserver = progress ->
            ViewVisibility.setVisible(mProgressBarBottom, progress);

}
