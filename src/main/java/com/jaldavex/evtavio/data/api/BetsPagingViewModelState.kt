/*
 * Builds the paged bets-list state from the scroll position, three pollers and the scoreboard use
 * case. A paging controller loads pages of PAGE_SIZE as the visible range changes, and a
 * visible-bets poller merges refreshed bets into those pages. The loaded bets feed two more
 * sources: live scoreboard data is written into each bet's selections, and polled cash-out offers
 * are written into each bet's report. The public state combines these sources, so it only emits
 * once every source has emitted at least once. The nested Factory binds the shared use cases and
 * takes the per-screen scroll store and API calls.
 */
package com.jaldavex.evtavio.data.api

import app.bet.BetSelection
import app.bet.PagingRequest
import app.scoreboard.LiveData
import betting3.BetStatus
import com.jaldavex.core.paging.PagingState
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.core.paging.appendItems
import com.jaldavex.core.paging.replaceMatchingItems
import com.jaldavex.feature.evtavio.domain.EvtaVioPollingUseCase
import com.jaldavex.evtavio.domain.EvtaVioUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import scroll.ScrollDataStore

/**
 * Passing null for cashoutPollingApiCall turns off cash-out polling; cash-out offers then stay
 * empty.
 */
class BetsPagingViewModelState(
    private val scrollController: ScrollDataStore,
    pagingApiCall: suspend (PagingRange) -> PagingPageItem,
    cashoutPollingApiCall: (suspend (List<List<String>>) -> List<BetStatus>)?,
    pollingVisibleApiCall: suspend (PagingRange) -> List<PagingRequest>,
    pagingDataSourceProvider: PagingController.Factory,
    pollingBetUseCase: EvtaVioPollingUseCase,
    getScoreboardsUseCase: EvtaVioUseCase,
    pollingCashoutUseCase: EvtaVioPollingUseCase,
) {
    companion object {
        /**
         * The bet ids go to a single API call split into chunks of this size, so 23 distinct ids
         * arrive as chunks of 10, 10 and 3.
         */
        private const val MAX_CASHOUT_BETS_PER_REQUEST = 10
        private const val PAGE_SIZE = 10
        /**
         * Converted to milliseconds through Duration, so 20 becomes 20,000 ms and 125 becomes
         * 125,000 ms.
         */
        private const val POLLING_CASHOUT_INTERVAL_IN_SECONDS = 20L
        private const val POLLING_VISIBLE_INTERVAL_IN_SECONDS = 125L
    }

    /**
     * Properties initialize in declaration order, and the flows below read this controller, so it
     * must stay declared first.
     */
    private val pagingController = pagingDataSourceProvider.create(
        visibleRangeFlow = scrollController.latestScrollStream.asFlow(),
        pagingApiCall = pagingApiCall,
        pageSize = PAGE_SIZE
    )

    /** The loaded bets; the controller holds them as their Labeled base type. */
    private val items: List<PagingRequest>
        get() = pagingController.getItems().filterIsInstance<PagingRequest>()

    /**
     * Stays null when no cash-out call was given, so no cash-out poller is created.
     */
    private val cashoutPollingFlow = cashoutPollingApiCall?.let {
        pollingCashoutUseCase.pollWhileVisible(
            intervalMillis = POLLING_CASHOUT_INTERVAL_IN_SECONDS.seconds.inWholeMilliseconds,
            apiCall = {
                val betIds =
                    items
                        .mapNotNull { it.report.cashoutOffer?.betId }
                        .distinct()
                        .chunked(MAX_CASHOUT_BETS_PER_REQUEST)
                if (betIds.isEmpty()) {
                    // No loaded bet carries a cash-out offer, so the API is not called and the
                    // poll yields no offers.
                    emptyList()
                } else {
                    cashoutPollingApiCall(betIds)
                }
            },
            visibleRangeFlow = scrollController.latestScrollStream.asFlow()
        )
    }

    /**
     * A single empty list stands in when polling is off, so the combine in state can still emit.
     */
    private val cashoutOffersFlow =
        cashoutPollingFlow ?: flowOf(emptyList())

    /**
     * Receives only the data of DataReady states, so scoreboard lookups run on the loaded bets and
     * never on a loading state.
     */
    private val scoreboardFlow =
        getScoreboardsUseCase.observeEvtaVio(
            evtaVioFlow = ListMappingFlow(DataReadyFilterFlow(pagingController.pagingState))
        )

    /**
     * Polls the visible range widened by expandRange, so bets just outside the screen are
     * refreshed too.
     */
    private val visibleBetsPollingFlow =
        pollingBetUseCase.pollWhileVisible(
            intervalMillis = POLLING_VISIBLE_INTERVAL_IN_SECONDS.seconds.inWholeMilliseconds,
            apiCall = { range -> pollingVisibleApiCall(expandRange(range)) },
            visibleRangeFlow = scrollController.latestScrollStream.asFlow()
        )

    // Widens the visible range by a fixed margin on each side
    private fun expandRange(range: PagingRange): PagingRange {
        val counterSidePages = 3
        // For a visible range 1..5 this gives 0..8: the start is clamped at 0, and the end is not
        // bounded here.
        // We prevent negative values
        val start = max(0, range.start - counterSidePages)
        // For start 10 and size 5 this gives start 7 and size 10 + 5 + 3 - 7 = 11, which covers
        // 7..17.
        return PagingRange(
            start = start,
            size = range.start + range.size + counterSidePages - start,
        )
    }

    /**
     * Emits again whenever either the controller or the visible-bets poll emits, passing the
     * latest value of each to appendItems.
     */
    private val mergedPagingState: Flow<PagingState> =
        combine(
            pagingController.pagingEvents,
            visibleBetsPollingFlow,
        ) { pagingState, visibleBetsPolling ->
            pagingState.appendItems(visibleBetsPolling)
        }

    /**
     * Loading states pass through unchanged, and DataReady states get live events and cash-out
     * offers when either list is non-empty; distinctUntilChanged drops an emission that equals the
     * previous one.
     */
    val state: Flow<PagingState> =
        combine(
            mergedPagingState,
            scoreboardFlow,
            cashoutOffersFlow,
        ) { pagingState, events, cashoutOffer ->
            when (pagingState) {
                is PagingState.Loading -> pagingState
                is PagingState.DataReady -> if (events.isEmpty() && cashoutOffer.isEmpty()) {
                    // Nothing to merge, so the same instance is passed on.
                    pagingState
                } else if (cashoutOffer.isEmpty()) {
                    pagingState.updateDataItems {
                        updateLiveEvents(
                            selection = it,
                            events = events
                        )
                    }
                } else if (events.isEmpty()) {
                    pagingState.updateDataItems { applyCashoutOffer(it, cashoutOffer) }
                } else {
                    // When both are present, live events are applied first and cash-out offers
                    // second, each as a separate copy of the data list.
                    pagingState
                        .updateDataItems { updateLiveEvents(it, events) }
                        .updateDataItems { applyCashoutOffer(it, cashoutOffer) }
                }
            }
        }.distinctUntilChanged()

    /**
     * Matches either the paging id or the reference's own id, while indexOfBet matches only the
     * paging id.
     */
    fun findBet(betId: String): PagingRequest? =
        items.find { it.pagingId == betId || it.reference.reference == betId }

    /**
     * The index counts positions among loaded PagingRequest items only; a miss gives -1, which
     * becomes null.
     */
    fun indexOfBet(betId: String): Int? =
        items
            .indexOfFirst { it.pagingId == betId }
            .takeIf { it != -1 }

    fun resetPaging() {
        pagingController.reset()
    }

    /**
     * Resets the controller before toggling its visibility, the same reset that resetPaging does.
     */
    fun resetPagingAndToggleVisibility() {
        pagingController.reset()
        pagingController.toggleVisibility()
    }

    private fun updateLiveEvents(
        selection: PagingRequest,
        events: List<LiveData>,
    ): PagingRequest? {
        return when (selection) {
            is PagingRequest.Multiple ->
                updateMultipleSelections(selection, events = events)

            is PagingRequest.Single -> {
                // A single bet whose match has no live event is returned unchanged.
                updateSelectionEvent(
                    selection = selection.selection,
                    events = events
                )?.let { updatedSelection ->
                    selection.copy(
                        selection = updatedSelection
                    )
                } ?: selection
            }

            is PagingRequest.System ->
                updateSystemSelections(selection, events = events)
        }
    }

    private fun applyCashoutOffer(
        pagingRequest: PagingRequest,
        cashoutOffer: List<BetStatus>,
    ): PagingRequest? {
        // Offers are matched by pagingId; a bet with no matching offer is kept as it is.
        val liveCashoutOffer = cashoutOffer.find { it.betId == pagingRequest.pagingId }
            ?: return pagingRequest
        // Each subtype is copied through its own copy, changing only report.cashoutOffer.
        return when (pagingRequest) {
            is PagingRequest.Multiple ->
                pagingRequest.copy(
                    report = pagingRequest.report.copy(
                        cashoutOffer = liveCashoutOffer
                    )
                )

            is PagingRequest.Single ->
                pagingRequest.copy(
                    report = pagingRequest.report.copy(
                        cashoutOffer = liveCashoutOffer
                    )
                )

            is PagingRequest.System ->
                pagingRequest.copy(
                    report = pagingRequest.report.copy(
                        cashoutOffer = liveCashoutOffer
                    )
                )
        }
    }

    private fun updateSelectionEvent(
        selection: BetSelection,
        events: List<LiveData>,
    ): BetSelection? {
        return updateSelection(
            selection = selection,
            events = events,
            transform = { event -> withEvent(selection, event) },
        )
    }

    private fun updateSelection(
        selection: BetSelection,
        events: List<LiveData>,
        transform: (LiveData) -> BetSelection,
    ): BetSelection? {
        // Pairs an event with the selection through the event's liveId and the selection's
        // matchId; the first match wins, and with no match the result is null.
        val newEvent = events.find { it.liveId == selection.selectionInfos.matchId }
            ?: return null
        return transform(newEvent)
    }

    private fun withEvent(
        selection: BetSelection,
        event: LiveData,
    ): BetSelection {
        // Only scoreboard.data is replaced; all other selection and scoreboard fields are copied
        // as they are.
        return selection.copy(
            scoreboard = selection.scoreboard.copy(
                data = event
            )
        )
    }

    private fun updateMultipleSelections(
        multiple: PagingRequest.Multiple,
        events: List<LiveData>,
    ): PagingRequest.Multiple {
        val sourceSelections = multiple.selections
        // Keeps only the selections that found a live event, so matches A, B and C with an event
        // for B alone give just B'.
        val updatedSelections = sourceSelections.mapNotNull { selection ->
            updateSelectionEvent(
                selection = selection,
                events = events
            )
        }
        // The updated selections are handed to replaceMatchingItems with the source list, paired
        // to it by matchId.
        return multiple.copy(
            selections = sourceSelections.replaceMatchingItems(
                newList = updatedSelections,
                sameItemPredicate = { item1, item2 ->
                    isSameMultipleSelection(item1, item2)
                }
            )
        )
    }

    private fun updateSystemSelections(
        system: PagingRequest.System,
        events: List<LiveData>,
    ): PagingRequest.System {
        val sourceSelections = system.selections
        // Same pairing as for multiple bets, using the system comparator.
        val updatedSelections = sourceSelections.mapNotNull { selection ->
            updateSelectionEvent(
                selection = selection,
                events = events,
            )
        }
        return system.copy(
            selections = sourceSelections.replaceMatchingItems(
                newList = updatedSelections,
                sameItemPredicate = { item1, item2 ->
                    isSameSystemSelection(item1, item2)
                }
            )
        )
    }

    /**
     * Selections count as the same when their matchId values are equal.
     */
    private fun isSameSystemSelection(
        item1: BetSelection,
        item2: BetSelection,
    ): Boolean = item1.selectionInfos.matchId == item2.selectionInfos.matchId

    private fun isSameMultipleSelection(
        item1: BetSelection,
        item2: BetSelection,
    ): Boolean = item1.selectionInfos.matchId == item2.selectionInfos.matchId

    private fun PagingState.DataReady.updateDataItems(
        transform: (PagingRequest) -> PagingRequest?,
    ): PagingState.DataReady {
        // Every data item must be a PagingRequest or the cast throws; a null from transform drops
        // that item from the list.
        return this.copy(
            data = this.data.mapNotNull { item ->
                transform(item as PagingRequest)
            }
        )
    }

    // Emits only the PagingState.DataReady states of the source
    private class DataReadyFilterFlow(
        private val source: Flow<PagingState>
    ) : Flow<PagingState.DataReady> {
        override suspend fun collect(
            collector: FlowCollector<PagingState.DataReady>,
        ) {
            source.collect { event ->
                if (event is PagingState.DataReady) collector.emit(event)
            }
        }
    }

    // Emits the data of each state, which must be PagingState.DataReady
    private class ListMappingFlow(
        private val source: Flow<PagingState>
    ) : Flow<List<PagingRequest>> {
        override suspend fun collect(collector: FlowCollector<List<PagingRequest>>) {
            // The cast throws on any state other than DataReady, so this flow is fed only through
            // DataReadyFilterFlow here, and filterIsInstance drops any data that is not a
            // PagingRequest.
            source.collect { event ->
                (event as PagingState.DataReady).data.let { collector.emit(it.filterIsInstance<PagingRequest>()) }
            }
        }
    }

    class Factory(
        private val pagingDataSourceProvider: PagingController.Factory,
        private val getScoreboardsUseCase: EvtaVioUseCase,
        private val pollingBetUseCase: EvtaVioPollingUseCase,
        private val pollingCashoutUseCase: EvtaVioPollingUseCase,
    ) {
        /**
         * The constructor takes cashoutPollingApiCall before pollingVisibleApiCall, so the
         * positional arguments below follow that order and not the order of this method's
         * parameters.
         */
        fun create(
            scrollController: ScrollDataStore,
            pagingApiCall: suspend (PagingRange) -> PagingPageItem,
            pollingVisibleApiCall: suspend (PagingRange) -> List<PagingRequest>,
            cashoutPollingApiCall: (suspend (List<List<String>>) -> List<BetStatus>)?,
        ) = BetsPagingViewModelState(
            scrollController,
            pagingApiCall,
            cashoutPollingApiCall,
            pollingVisibleApiCall,
            pagingDataSourceProvider,
            pollingBetUseCase,
            getScoreboardsUseCase,
            pollingCashoutUseCase
        )
    }
}
