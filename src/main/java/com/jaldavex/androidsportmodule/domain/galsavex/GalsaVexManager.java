/*
 * Keeps the betting slip selections in memory, publishes every change and polls the bets API to
 * refresh their statuses. The toggle and remove paths change the shared selection list and the id
 * list together. Each added or removed selection gets its own event, and then the whole list is
 * published through a replaying subject. A refresh splits the ids into live and not-live, requests
 * their statuses, applies them to the matching selections, publishes the result and schedules a
 * one-shot 5-second timer for the next refresh. Every published list is also reduced to its VALID
 * selections and passed to the mission eligibility manager.
 */
package com.jaldavex.androidsportmodule.domain.galsavex;

import com.jaldavex.androidsportmodule.domain.bets.BetsApiClient;
import com.jaldavex.androidsportmodule.domain.galsavex.models.BetStatus;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.galsavex.models.RefreshBetSelectionStatus;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.domain.placebet.GalsaVexHelper;
import betting4.FoldTemplate;
import mission.JalveDorSelectionKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import com.jaldavex.mission.manager.MissionEligibilityManager;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import timber.log.Timber;

@Singleton
public class GalsaVexManager {
    public static final int BETTING_SLIP_MINIMUM_MULTIPLE_BETS = 2;
    /**
     * Delay in milliseconds of each one-shot timer. Polling repeats only because every refresh
     * schedules the next timer.
     */
    private static final long BETTING_SLIP_POLLING_TIME = 5000;
    private final BetsApiClient mBetsApiClient;
    /**
     * Holds the pending refresh timer, if any. A non-disposed value means a refresh is already
     * scheduled, so no second one is added.
     */
    private Disposable mGalsaVexPolling;
    private final Subject<List<GalsaVexSelection>> mGalsaVexSubject;
    /**
     * The two stakes and the template are only stored and read back by callers. Nothing in this
     * class uses them.
     */
    private double mCurrentMultipleBetStake;
    @Nullable
    private FoldTemplate mCurrentSystemBetTemplate;
    private double mCurrentSystemBetStake;
    private final PublishSubject<GalsaVexEvent> mGalsaVexEventSubject;
    /**
     * Kept in step with mLatestGalsaVexSelection. Every add or remove path updates both.
     */
    private List<Integer> mSelectionsIds;

    /**
     * This same list instance is published, returned by getGalsaVexSnapshot and changed in
     * place. A completed refresh replaces it with the list built by processSelection.
     */
    private List<GalsaVexSelection> mLatestGalsaVexSelection;

    @Inject
    public GalsaVexManager(BetsApiClient betsApiClient, MissionEligibilityManager missionEligibilityManager) {
        mSelectionsIds = new ArrayList<>();
        mGalsaVexEventSubject = PublishSubject.create();
        mCurrentMultipleBetStake = 0;
        mCurrentSystemBetTemplate = null;
        mCurrentSystemBetStake = 0;
        mLatestGalsaVexSelection = new ArrayList<>();

        mBetsApiClient = betsApiClient;
        // Replays only the latest list to new subscribers. toSerialized allows onNext calls from
        // the main thread and from refresh threads.
        mGalsaVexSubject = ReplaySubject.<List<GalsaVexSelection>>createWithSize(1).toSerialized();
        // Publishing the empty list first means subscribers, including the one below, get a value
        // right away.
        mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
        // Forwards the valid selections of each betting slip update to the mission eligibility manager
        mGalsaVexSubject.subscribe(selections -> {
            List<JalveDorSelectionKey> missionSelections = new ArrayList<>(selections.size());
            for (GalsaVexSelection selection : selections) {
                if (selection.getStatus() == BetStatus.VALID) {
                    missionSelections.add(new JalveDorSelectionKey(selection.getSelection().getId(), selection.getEventId(), selection.isLive()));
                }
            }
            missionEligibilityManager.updateMarketSelections(missionSelections);
        });
    }

    private void initGalsaVexPolling(final boolean updateOdds) {
        // Starts a timer only when none is pending, so repeated calls before it fires do not stack
        // refreshes.
        if (mGalsaVexPolling == null || mGalsaVexPolling.isDisposed()) {
            mGalsaVexPolling = Observable
                    .timer(BETTING_SLIP_POLLING_TIME, TimeUnit.MILLISECONDS)
                    .subscribe(l -> refreshGalsaVex(updateOdds));
        }
    }

    // Applies the refreshed status to each selection of the betting slip with the same id
    private Single<List<GalsaVexSelection>> processSelection(final List<RefreshBetSelectionStatus> selectionStatuses) {
        // The existing selection objects are updated in place and collected into a new list.
        // Selections with no matching status pass through unchanged. Each selection scans the
        // status list linearly. For example, with statuses for ids 5 and 9, a slip of ids 5 and 7
        // has only 5 updated.
        return Observable.fromIterable(mLatestGalsaVexSelection)
                .map(betSelection -> {
                    RefreshBetSelectionStatus selectionStatus = null;
                    for (RefreshBetSelectionStatus refreshSelectionStatus : selectionStatuses) {
                        if (refreshSelectionStatus.getId() == betSelection.getSelection().getId()) {
                            selectionStatus = refreshSelectionStatus;
                            break;
                        }
                    }
                    if (selectionStatus != null) {
                        betSelection.update(selectionStatus);
                    }
                    return betSelection;
                })
                .toList();
    }

    private void refreshGalsaVex(final boolean updateOdds) {
        // With updateOdds, a timer is scheduled before the request, unless one is still pending.
        // This keeps polling going even when the slip is empty.
        if (updateOdds) {
            initGalsaVexPolling(true);
        }

        // An empty slip makes no request and, without updateOdds, schedules no timer. Polling then
        // stays stopped until the next request.
        if (mLatestGalsaVexSelection.isEmpty()) {
            return;
        }

        final List<Integer> notLiveSelectionIds = new ArrayList<>();
        final List<Integer> liveSelectionIds = new ArrayList<>();

        // The map step fills the two id lists as a side effect. toList waits for every element, so
        // both lists are complete before the request is built. The list of all ids only orders the
        // steps.
        Observable.fromIterable(mLatestGalsaVexSelection)
                .observeOn(Schedulers.computation())
                .map(galsaVex -> {
                    int id = galsaVex.getSelection().getId();
                    if (!galsaVex.isLive()) {
                        notLiveSelectionIds.add(id);
                    } else {
                        liveSelectionIds.add(id);
                    }
                    return id;
                })
                .toList()
                .flatMap((Function<List<Integer>, SingleSource<List<RefreshBetSelectionStatus>>>) selectionIds ->
                        mBetsApiClient.refreshMarketSelection(notLiveSelectionIds.toArray(new Integer[notLiveSelectionIds.size()]),
                                liveSelectionIds.toArray(new Integer[liveSelectionIds.size()])))
                .flatMap((Function<List<RefreshBetSelectionStatus>, SingleSource<? extends List<GalsaVexSelection>>>) this::processSelection)
                .subscribe(jalveDorSelections -> {
                    if (jalveDorSelections != null) {
                        // The field now points to the list built by processSelection. Lists
                        // returned earlier by getGalsaVexSnapshot no longer follow later changes.
                        mLatestGalsaVexSelection = jalveDorSelections;
                    }
                    mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
                    initGalsaVexPolling(updateOdds);
                }, throwable -> {
                    Timber.d(throwable);
                    initGalsaVexPolling(updateOdds);
                });
    }

    /**
     * With isRemove false, bulk callers remove from the list and publish once themselves. This
     * also avoids changing mLatestGalsaVexSelection while they iterate over it.
     */
    private void removeSelection(GalsaVexSelection betSelection, boolean isRemove) {
        final int selectionId = betSelection.getSelection().getId();
        betSelection.setIsSelected(false);
        // Integer.valueOf makes this call List.remove(Object), which removes by value. A plain int
        // would remove by index instead.
        mSelectionsIds.remove(Integer.valueOf(selectionId));
        mGalsaVexEventSubject.onNext(new GalsaVexEvent(selectionId, GalsaVexEvent.Event.REMOVED));
        if (isRemove) {
            mLatestGalsaVexSelection.remove(betSelection);
            mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
        }
    }

    public void clearSelectionsEnded() {
        // All ended selections are removed together, with one REMOVED event each and a single
        // publish of the list.
        List<GalsaVexSelection> endedSelections = GalsaVexHelper.getGalsaVexSelectionsEnded(mLatestGalsaVexSelection);
        removeSelections(endedSelections);
    }

    public Observable<List<GalsaVexSelection>> getGalsaVex() {
        // hide stops callers from pushing values into the subject. New subscribers first get the
        // latest list from the replay.
        return mGalsaVexSubject.hide();
    }

    public Observable<GalsaVexEvent> getGalsaVexChange() {
        // Unlike the list stream, events are not replayed, so subscribers only see changes made
        // after they subscribe.
        return mGalsaVexEventSubject;
    }

    public List<GalsaVexSelection> getGalsaVexSnapshot() {
        return mLatestGalsaVexSelection;
    }

    public double getCurrentMultipleBetStake() {
        return mCurrentMultipleBetStake;
    }

    public double getCurrentSystemBetStake() {
        return mCurrentSystemBetStake;
    }

    @Nullable
    public FoldTemplate getCurrentSystemBetTemplate() {
        return mCurrentSystemBetTemplate;
    }

    public boolean hasSelection(MarketSelection selection) {
        return mLatestGalsaVexSelection.contains(selection);
    }

    /**
     * Checks by id, using the id list that the add and remove paths keep in step with the slip.
     */
    public boolean isMarketSelectionSelected(Integer integer) {
        return mSelectionsIds.contains(integer);
    }

    public boolean isSelectionStatusValid(GalsaVexSelection galsaVexSelection) {
        // A NONE status, for example a selection not yet refreshed, counts as valid, like VALID.
        // Any other status does not.
        return galsaVexSelection.getStatus() == BetStatus.NONE ||
                galsaVexSelection.getStatus() == BetStatus.VALID;
    }

    public void removeSelection(GalsaVexSelection jalveDorSelection) {
        removeSelection(jalveDorSelection, true);
    }

    public void removeSelections(List<GalsaVexSelection> betSelections) {
        // Duplicates in the input produce one REMOVED event per occurrence. removeAll then drops
        // every match from the slip.
        for (GalsaVexSelection galsaVexSelection : betSelections) {
            removeSelection(galsaVexSelection, false);
        }
        mLatestGalsaVexSelection.removeAll(betSelections);
        mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
    }

    public void requestRefreshGalsaVex() {
        // Without updateOdds, polling still goes on after each refresh, but stops once the slip is
        // empty.
        requestRefreshGalsaVex(false);
    }

    public void resetAllGalsaVexSelection() {
        // Passing false keeps removeSelection from changing the list while it is being iterated.
        // The list is cleared and published once afterwards.
        for (GalsaVexSelection betSelection : mLatestGalsaVexSelection) {
            removeSelection(betSelection, false);
        }
        mLatestGalsaVexSelection.clear();
        mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
        // Each removal has already taken its id out. Clearing here also drops any ids that had no
        // matching selection.
        mSelectionsIds.clear();
    }

    public void setCurrentMultipleBetStake(double currentMultipleBetStake) {
        mCurrentMultipleBetStake = currentMultipleBetStake;
    }

    public void setCurrentSystemBetStake(double currentSystemBetStake) {
        mCurrentSystemBetStake = currentSystemBetStake;
    }

    public void setCurrentSystemBetTemplate(@Nullable FoldTemplate betTemplate) {
        mCurrentSystemBetTemplate = betTemplate;
    }

    /**
     * Only the pending timer is cancelled. A refresh already in flight is not tracked here, and
     * when it finishes it schedules a new timer.
     */
    public void stopPolling() {
        if (mGalsaVexPolling != null && !mGalsaVexPolling.isDisposed()) {
            mGalsaVexPolling.dispose();
        }
    }

    /**
     * Membership is decided by the equals of a newly built GalsaVexSelection, so a second toggle
     * of the same selection, say id 7, removes it and sends REMOVED, where the first toggle added
     * it and sent ADDED. Either branch ends with one publish of the list.
     */
    public MarketSelection toggleSelection(MarketSelection selection, UiSportEvent event, Market market) {
        GalsaVexSelection galsaVexSlection = new GalsaVexSelection(selection, event, market);
        if (mLatestGalsaVexSelection.contains(galsaVexSlection)) {
            galsaVexSlection.setIsSelected(false);
            mLatestGalsaVexSelection.remove(galsaVexSlection);
            mSelectionsIds.remove(Integer.valueOf(selection.getId()));
            mGalsaVexEventSubject.onNext(new GalsaVexEvent(selection.getId(), GalsaVexEvent.Event.REMOVED));
        } else {
            galsaVexSlection.setIsSelected(true);
            mLatestGalsaVexSelection.add(galsaVexSlection);
            mSelectionsIds.add(Integer.valueOf(selection.getId()));
            mGalsaVexEventSubject.onNext(new GalsaVexEvent(selection.getId(), GalsaVexEvent.Event.ADDED));
        }
        mGalsaVexSubject.onNext(mLatestGalsaVexSelection);
        return galsaVexSlection.getSelection();
    }

    public void requestRefreshGalsaVex(boolean updateOdds) {
        // Cancelling the pending timer first stops a scheduled refresh from running soon after
        // this immediate one.
        if (mGalsaVexPolling != null && !mGalsaVexPolling.isDisposed()) {
            mGalsaVexPolling.dispose();
        }
        refreshGalsaVex(updateOdds);
    }
}
