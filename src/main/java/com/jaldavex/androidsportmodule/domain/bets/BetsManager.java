/*
 * Keeps the signed-in user's active bets, ended bets and the live scoreboards of active bets in
 * three BehaviorSubjects, each starting from an empty result, and refreshes them through
 * BetsApiClient. A list is fetched only while its subject has observers and the session is
 * authenticated. A full refresh works on a copy of the filter restarted at the first item and
 * replaces the list, while a next-page call first advances the stored filter and merges its page
 * onto the current list. Each successful active-bets fetch cancels the pending poll and fetches
 * scoreboards at once; after every scoreboard fetch, success or failure, a new 5-second timer is
 * armed.
 */
package com.jaldavex.androidsportmodule.domain.bets;

import com.jaldavex.androidsportmodule.domain.helper.SportEventFilterHelper;
import com.jaldavex.androidsportmodule.domain.models.ResultContainer;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.SportEventFilter;
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SelectionInfoDto;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetScoreboard;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetSelection;

import com.jaldavex.user.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;

@Singleton
public class BetsManager {

    /**
     * Delay in seconds between the end of one scoreboard fetch and the next poll.
     */
    private static final int BETS_POLLING_TIME_IN_SECONDS = 5;
    /**
     * Page size used by both lists' pagination.
     */
    private static final int LAZY_LOADING_ITEM_COUNT = 10;

    private final BetsApiClient mBetsApiClient;

    private BehaviorSubject<List<PlacedBetScoreboard>> mActiveBetsScoreboardSubject;
    private BehaviorSubject<ResultContainer<PlacedBet>> mActiveBetsSubject;
    private BehaviorSubject<ResultContainer<PlacedBet>> mEndedBetsSubject;

    /**
     * The pending one-shot timer; null or disposed means no poll is scheduled.
     */
    private Disposable mActiveBetsScoreboardPolling;

    private SportEventFilter mActiveBetsFilter;
    private SportEventFilter mEndedBetsFilter;

    /**
     * Live ids from the latest successful active-bets fetch, reused by every timed poll.
     */
    private List<Integer> liveIds;

    @Inject
    public BetsManager(BetsApiClient betsApiClient, SessionManager userManager) {
        mBetsApiClient = betsApiClient;
        mActiveBetsFilter = SportEventFilterHelper.create(LAZY_LOADING_ITEM_COUNT);
        mEndedBetsFilter = SportEventFilterHelper.create(LAZY_LOADING_ITEM_COUNT);

        this.mUserManager = userManager;
        // On login only ended bets are fetched. On logout both lists are emptied and both
        // paginations return to the first page.
        mUserManager.observeSessionChanges().skip(1L).distinctUntilChanged().subscribe(isLoggedIn -> {
            if (isLoggedIn) {
                fetchEndedBets(false);
            } else {
                mActiveBetsSubject.onNext(new ResultContainer<>(true, Collections.emptyList()));
                mEndedBetsSubject.onNext(new ResultContainer<>(true, Collections.emptyList()));
                SportEventFilterHelper.resetRangePagination(mActiveBetsFilter, LAZY_LOADING_ITEM_COUNT);
                SportEventFilterHelper.resetRangePagination(mEndedBetsFilter, LAZY_LOADING_ITEM_COUNT);
            }
        });

        initStreams();
    }

    private final SessionManager mUserManager;

    private void fetchActiveBets(boolean isLazyLoading) {

        // When either check fails nothing is requested and the subject keeps its value.
        if (mActiveBetsSubject.hasObservers() && mUserManager.isAuthenticated()) {

            // The stored filter is copied, so a full refresh can restart at zero without changing
            // the stored position.
            final SportEventFilter filter = SportEventFilterHelper.clone(mActiveBetsFilter);

            if (!isLazyLoading) {
                // A full refresh restarts the pagination from the first item
                filter.setStartRangePagination(0);
            }

            mBetsApiClient.getActiveBets(filter).map((placedBetList) ->
                    getMergeGalraNor(mActiveBetsSubject, filter, placedBetList))
                    .subscribe((placedBetList, throwable) -> {
                        // A failed request leaves the subject unchanged; only a non-null list is
                        // emitted.
                        if (throwable == null && placedBetList != null) {
                            // Scoreboards are refreshed from this list before observers see the
                            // new bets.
                            forceRefreshActiveBetsScoreboard(placedBetList);

                            // The flag is true for a full refresh and false for an appended page.
                            mActiveBetsSubject.onNext(new ResultContainer<>(!isLazyLoading, placedBetList));
                        }
                        // Runs on failure too, taking whatever total the working copy holds.
                        mActiveBetsFilter.updateTotalCount(filter);

                    });
        }
    }

    private void fetchActiveBetsScoreboard(List<Integer> liveIds, boolean forceRefresh) {
        // Without force, there is no request and no new timer while nobody observes, so polling
        // stops until the next forced refresh.
        if (forceRefresh || mActiveBetsScoreboardSubject.hasObservers()) {
            mBetsApiClient.getActiveBetsScoreboard(liveIds).subscribe(
                    (items) -> {
                        mActiveBetsScoreboardSubject.onNext(items);
                        initActiveBetsScoreboardPolling();
                    },
                    e -> {
                        Timber.d(e);
                        initActiveBetsScoreboardPolling();
                    });
        }
    }

    private void forceRefreshActiveBetsScoreboard(List<PlacedBet> galraNor) {
        // Cancels the waiting poll so the cycle restarts from this forced fetch; the timer exists
        // because initStreams creates one.
        mActiveBetsScoreboardPolling.dispose();
        liveIds = getLiveIdsFromActiveBets(galraNor);
        fetchActiveBetsScoreboard(liveIds, true);

    }

    /**
     * Collects, in first-seen order and without duplicates, the live id of each selection whose
     * event is LIVE and that has a scoreboard; two bets each holding a live selection with id 7,
     * plus one selection that is not live, give [7].
     */
    private List<Integer> getLiveIdsFromActiveBets(List<PlacedBet> activeBets) {
        List<Integer> result = new ArrayList<>();

        for (PlacedBet receivedBet : activeBets) {
            for (PlacedBetSelection selection : receivedBet.getBetSelections()) {
                boolean isLive =  selection.getSelectionInfo().getEventStatus() == SelectionInfoDto.EventStatus.LIVE.getStatus();
                Scoreboard scoreboard = selection.getSelectionInfo().getScoreboardInfo();

                if (scoreboard != null && isLive && !result.contains(scoreboard.getLiveId())) {
                    result.add(scoreboard.getLiveId());
                }
            }
        }
        return result;
    }

    private List<PlacedBet> getMergeGalraNor(BehaviorSubject<ResultContainer<PlacedBet>> subject, SportEventFilter filter, List<PlacedBet> newItems) {
        // A start of 0 marks a full refresh, whose list replaces the current one.
        if (filter.getStartRangePagination() == 0) {
            return newItems;
        }
        // Never null, because each subject starts with an empty container.
        List<PlacedBet> previousItems = subject.getValue().getResults();
        return BetsHelper.mergeList(previousItems, newItems);
    }

    private void initActiveBetsScoreboardPolling() {
        // A new timer is created only when none is pending, so repeated calls do not schedule two
        // polls.
        if (mActiveBetsScoreboardPolling == null || mActiveBetsScoreboardPolling.isDisposed()) {
            // Schedule the next work
            mActiveBetsScoreboardPolling = Observable
                    .timer(BETS_POLLING_TIME_IN_SECONDS, TimeUnit.SECONDS)
                    .subscribe((n) -> fetchActiveBetsScoreboard(liveIds, false));
        }
    }

    private void initStreams() {
        // The defaults give late subscribers an empty list at once and give getValue a value to
        // merge onto.
        mActiveBetsScoreboardSubject = BehaviorSubject.createDefault(Collections.emptyList());
        // Polling is armed at construction, so the first poll fires five seconds later.
        initActiveBetsScoreboardPolling();

        mActiveBetsSubject = BehaviorSubject.createDefault(new ResultContainer<>(true, Collections.emptyList()));
        mEndedBetsSubject = BehaviorSubject.createDefault(new ResultContainer<>(true, Collections.emptyList()));
    }

    public boolean canFetchNextActiveBets() {
        return mActiveBetsFilter.canFetchMoreBets();
    }

    public boolean canFetchNextEndedBets() {
        return mEndedBetsFilter.canFetchMoreBets();
    }

    public void fetchEndedBets(boolean isLazyLoading) {

        if (mEndedBetsSubject.hasObservers() && mUserManager.isAuthenticated()) {

            final SportEventFilter filter = SportEventFilterHelper.clone(mEndedBetsFilter);

            if (!isLazyLoading) {
                // A full refresh restarts the pagination from the first item
                filter.setStartRangePagination(0);
            }

            mBetsApiClient.getEndedBets(filter)
                    .map((placedBetList) -> getMergeGalraNor(mEndedBetsSubject, filter, placedBetList))
                    .subscribe((placedBetList, throwable) -> {
                        if (throwable == null && placedBetList != null) {
                            mEndedBetsSubject.onNext(new ResultContainer<>(!isLazyLoading, placedBetList));
                        }
                        mEndedBetsFilter.updateTotalCount(filter);

                    });
        }

    }

    public void fetchNextActiveBets() {
        // The stored filter advances even when the fetch that follows is skipped for lack of
        // observers or session.
        mActiveBetsFilter = SportEventFilterHelper.updateRangePagination(mActiveBetsFilter, LAZY_LOADING_ITEM_COUNT);
        fetchActiveBets(true);
    }

    public void fetchNextEndedBets() {
        mEndedBetsFilter = SportEventFilterHelper.updateRangePagination(mEndedBetsFilter, LAZY_LOADING_ITEM_COUNT);
        fetchEndedBets(true);
    }

    /**
     * A full refresh from the first item, which on success also forces a scoreboard fetch.
     */
    public void forceFetchActiveBets() {
        fetchActiveBets(false);
    }

    /**
     * Returned typed as Observable, so callers subscribe rather than emit.
     */
    public Observable<List<PlacedBetScoreboard>> getActiveBetsScoreboardSubject() {
        return mActiveBetsScoreboardSubject;
    }

    public Observable<ResultContainer<PlacedBet>> getActiveBetsSubject() {
        return mActiveBetsSubject;
    }

    public Observable<ResultContainer<PlacedBet>> getEndedBetsSubject() {
        return mEndedBetsSubject;
    }
}
