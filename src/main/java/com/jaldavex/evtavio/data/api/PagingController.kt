/*
 * Loads pages of labeled items as the visible scroll window moves and publishes the merged list as
 * PagingState. Collecting pagingEvents drives all of it: each visible-range emission goes to
 * onVisibleRangeChanged, which may suspend in fetchRange while pagingApiCall runs. The current
 * state is then emitted after a debounce, and when collection completes the controller is reset.
 * loadedRange, totalItems and mutablePagingState form the shared state that canLoadMore,
 * isLoadingMore and getItems read to decide whether another page is requested.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.core.paging.Labeled
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.core.paging.PagingState
import com.jaldavex.core.paging.mergeItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds
import scroll.ScrollData as OfferItem

class PagingController(
    private val pagingApiCall: suspend (PagingRange) -> PagingPageItem,
    private val pageSize: Int,
    private val visibleRangeFlow: Flow<OfferItem>
) {

    companion object {
        /**
         * Passed to mergeItems as the identity test, so items match only by label.
         */
        private fun areSameItem(item1: Labeled, item2: Labeled): Boolean =
            item1.label == item2.label
    }

    /**
     * Holds 0 until a response carries a count. While it is 0, onVisibleRangeChanged refetches
     * loadedRange instead of moving on.
     */
    private var totalItems = 0
    /**
     * The range most recently fetched. It only moves forward after a fetch returns.
     */
    private var loadedRange = PagingRange(
        start = 0,
        size = pageSize
    )

    /**
     * Starting in Loading keeps getItems empty and isLoadingMore false, so the first range change
     * starts the initial fetch.
     */
    private val mutablePagingState: MutableStateFlow<PagingState> =
        MutableStateFlow(PagingState.Loading())
    val pagingState: Flow<PagingState> = mutablePagingState

    /**
     * Its value carries no meaning; only a change in it matters.
     */
    private val visibilityFlag = MutableStateFlow(false)

    // Toggling the flag re-emits the last visible range
    val pagingEvents: Flow<PagingState> = combine(
        visibleRangeFlow,
        visibilityFlag,
    ) { range, _ -> range }
        .onEach {
            // Runs before the debounce, so every range is checked for loading and the debounce
            // only thins the emitted states.
            onVisibleRangeChanged(it)
        }
        .debounce(100.milliseconds)
        .map { mutablePagingState.value }
        .onCompletion {
            // Also runs on cancellation, so a new collection starts again from the first page.
            reset()
        }

    private fun canLoadMore(): Boolean {
        // Always false while totalItems is 0.
        return getItems().size < totalItems
    }

    private suspend fun fetchRange(range: PagingRange) {
        // Setting loadingNextPage before the call makes isLoadingMore() true, so later range
        // changes do not start a second fetch.
        mutablePagingState.value = PagingState.DataReady(
            data = getItems(),
            loadingNextPage = true
        )
        // If this call throws, the method exits with loadingNextPage still true.
        val result = pagingApiCall(range)
        // A null count keeps the previous total.
        result.totalItemsCount?.let {
            totalItems = it.toInt()
        }
        // The merge starts from the items in the state set above, which are the items that were
        // shown before the fetch.
        mutablePagingState.value = PagingState.DataReady(
            data = mergeItems(result.itemsList),
        )
    }

    private fun isLoadingMore(): Boolean {
        // Loading counts as not busy; this is what lets the first fetch start.
        return when (val state = mutablePagingState.value) {
            is PagingState.Loading -> false
            is PagingState.DataReady -> state.loadingNextPage
        }
    }

    private fun mergeItems(list: List<Labeled>): List<Labeled> {
        return getItems().mergeItems(
            newList = list,
            sameItemPredicate = ::areSameItem,
        )
    }

    /**
     * For example, start 20 and size 20 give start 40 and size 20.
     */
    private fun nextRange(range: PagingRange) = PagingRange(
        start = range.start + range.size,
        size = range.size
    )

    private suspend fun onVisibleRangeChanged(offer: OfferItem) {
        // Counts loaded items left after the visible index, e.g. start 20, size 20, index 35 gives
        // 5; with 4 items visible, 5 <= 5 triggers the next page.
        val visibleLastItem = loadedRange.start + loadedRange.size - offer.startIndex
        val thresholdPassed = visibleLastItem <= offer.visibleItemCount + 1

        when {
            !isLoadingMore() && thresholdPassed && canLoadMore() -> {
                val range = nextRange(loadedRange)
                fetchRange(range)
                // Assigned only after the fetch returns, so if the fetch throws, the old range is
                // kept.
                loadedRange = range
            }
            // This runs on the first load, and on every later range change while responses report
            // no count or a count of 0.
            !isLoadingMore() && totalItems == 0 -> {
                fetchRange(loadedRange)
            }
        }
    }

    fun toggleVisibility() {
        visibilityFlag.value = !visibilityFlag.value
    }

    /**
     * Any state other than DataReady gives an empty list.
     */
    fun getItems() = when (val state = mutablePagingState.value) {
        is PagingState.DataReady -> (mutablePagingState.value as? PagingState.DataReady)?.data
            ?: emptyList()
        is PagingState.Loading -> emptyList()
    }

    /**
     * Restores the same values the constructor sets, so the next emission acts like a first load.
     */
    fun reset() {
        totalItems = 0
        loadedRange = PagingRange(
            start = 0,
            size = pageSize
        )

        mutablePagingState.value = PagingState.Loading()
    }

    /**
     * Keeps no state; each create call gets its own controller.
     */
    class Factory {
        fun create(
            visibleRangeFlow: Flow<OfferItem>,
            pagingApiCall: suspend (PagingRange) -> PagingPageItem,
            pageSize: Int,
        ) = PagingController(
            pagingApiCall = pagingApiCall,
            pageSize = pageSize,
            visibleRangeFlow = visibleRangeFlow,
        )
    }
}
