/*
 * Loads pages of labeled items on demand and publishes the merged, de-duplicated list as
 * PagingState. When observeState gets its first subscriber, the controller starts listening to
 * scroll positions and loads the current range. Scroll events choose a next or previous page;
 * loadRange then collects the loader's flow in a coroutine, and PageCollector merges each page
 * into loadedItems under a lock before publishing. Scroll callbacks and coroutines both read and
 * write loadingInProgress, refreshPending, currentRange and totalCount. Errors from the flow or
 * the coroutine reach observeErrors.
 */
package com.jaldavex.core.paging

import com.jakewharton.rxrelay2.PublishRelay
import contract.PagingContract
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import error.logging.CrashlyticsTree
import scroll.ScrollData
import scroll.ScrollDirection
import timber.log.Timber

/**
 * Infinite Scroll Paging contract for lists that implement [Labeled]
 *
 * @param parameters Additional parameters passed to [pagingUseCase]
 * along with the requested range.
 *
 * @param pageSize The number of consecutive items to load in a single page request.
 *
 * @param pagingType Defines the loading strategy:
 * - [LoadType.Incremental] moves the requested range by half a page in the scroll direction
 * - [LoadType.Exhaustive] Loads a full superset of the existing results in a single request.
 *
 * @param visibleRangeRelay A relay emitting the offset of the first visible item and
 * the count of displayed items, allowing paging decisions based on viewport.
 *
 * Note: Items are de-duplicated by their label
 */
class PagingController(
    private val parameters: () -> Any,
    private val pagingUseCase: PageFlowLoader,
    private val pageSize: Int,
    private val pagingType: LoadType,
    private val visibleRangeRelay: Observable<ScrollData>,
    private val defaultDispatcher: CoroutineDispatcher,
) : PagingContract {
    private val initialRange = PagingRange(0, pageSize)
    /**
     * A BehaviorSubject replays the latest state to late subscribers, so the Loading state emitted
     * in init is seen by the first subscriber.
     */
    private val stateSubject: Subject<PagingState> = BehaviorSubject.create()
    private val pageRelay: PublishRelay<Any> = PublishRelay.create()
    /**
     * Holds the last published de-duplicated snapshot, which requestPage re-emits without
     * recomputing it.
     */
    private var items: List<Labeled> = emptyList()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Changes only when a page arrives in PageCollector.emit, so scroll checks compare against the
     * range last loaded, not the one requested.
     */
    private var currentRange = initialRange
    private val loadedItems = mutableListOf<Labeled>()

    /**
     * While true, scroll events request nothing; requestPage sets it, and the end of a load clears
     * it.
     */
    private var loadingInProgress = false
    /**
     * Set by refresh and cleared only when a scroll event reports startIndex 0; it blocks scroll
     * paging in the meantime.
     */
    private var refreshPending = false
    private var disposable: Disposable? = null

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())
    private var loadJob: Job? = null

    init {
        stateSubject.onNext(PagingState.Loading())
    }

    private val exceptionHandler = ExceptionHandler(this)

    private fun loadRange(range: PagingRange) {
        // A new range supersedes the previous load, so at most one load launched here is running.
        loadJob?.cancel()
        loadJob = scope.launch(exceptionHandler) {
            try {
                // parameters() is read on every load, so each request uses its current values.
                // Flow errors are caught here and sent to errorRelay, so they never reach
                // exceptionHandler.
                pagingUseCase.load(range, parameters())
                    .catch { throwable -> errorRelay.accept(throwable) }
                    .collect(PageCollector(this, range))
            } finally {
                // A job cancelled by a newer loadRange skips this step, so it cannot clear the
                // flag that the newer request now owns.
                if (isActive) loadingInProgress = false
            }
        }
    }

    private inner class PageCollector(
        private val scope: CoroutineScope,
        private val range: PagingRange,
    ) : FlowCollector<PagingPageItem> {

        override suspend fun emit(value: PagingPageItem) {
            // When present, the page's total count replaces totalCount, which limits NEXT paging
            // in onScrolled.
            value.additionalInfo?.let(pageRelay::accept)
            value.totalItemsCount?.let { totalCount = it }

            // An empty page leaves loadedItems unchanged but is still published and still advances
            // currentRange.
            if (value.itemsList.isNotEmpty()) {
                synchronized(this@PagingController) {
                    applyItemsAt(
                        index = range.start,
                        newItems = value.itemsList,
                        keyOf = { it.label },
                    )
                }
            }
            // The list is copied under the lock, so publishing works on a stable snapshot.
            publishDistinctItems(stateSubject, synchronized(this@PagingController) { loadedItems.toList() })
            currentRange = range
            loadingInProgress = false
        }
    }

    class ExceptionHandler(
        private val controller: PagingController,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Reports coroutine failures not caught by the flow, then forwards them to
            // observeErrors subscribers.
            CrashlyticsTree.report(exception)
            controller.errorRelay.accept(exception)
        }
    }

    /**
     * Stops the current load and stops listening to the visible range relay
     * once nobody observes the state anymore
     */
    private fun onDispose() {
        // loadedItems is kept, so a later subscriber reloads currentRange on top of what is
        // already there.
        loadJob?.cancel()
        disposable?.dispose()
        disposable = null
    }

    private fun onScrolled(data: ScrollData) {
        if (loadingInProgress || refreshPending) return
        // Example: startIndex 15 and visibleItemCount 5 give 20; with currentRange (0, 20), 21 >=
        // 20 makes nearEndOfList true.
        val firstVisibleItemPosition = data.startIndex + data.visibleItemCount
        val nearEndOfList = (firstVisibleItemPosition + 1) >= currentRange.start + currentRange.size
        // Example: with currentRange.start 10, startIndex 11 gives 10 <= 10, so the list is near
        // its beginning.
        val nearBeginningOfList = (data.startIndex - 1) <= currentRange.start

        when {
            // NEXT is checked first. A totalCount of 0, as before any count arrives or after
            // reset, blocks it.
            nearEndOfList && (currentRange.start + currentRange.size < totalCount) -> {
                requestPage(ScrollDirection.NEXT)
            }
            nearBeginningOfList && currentRange.start > 0 -> {
                requestPage(ScrollDirection.PREVIOUS)
            }
        }
    }

    /**
     * We subscribe first to the specified [ScrollData] of item positions
     * (first item and count visible) to know when to load items
     */
    private fun onSubscribe() {
        disposable?.dispose()
        // The flag is reset before onScrolled sees the same event, so the scroll that reaches
        // index 0 can already trigger paging.
        val scrollUpdates = visibleRangeRelay.doOnNext { resetRefreshFlag(it) }
        disposable = scrollUpdates
            .subscribe(::onScrolled)

        loadCurrentRange()
    }

    /**
     * After a refresh, the flag is reset as soon as the list is back at the first item
     */
    private fun resetRefreshFlag(data: ScrollData) {
        if (data.startIndex == 0) {
            refreshPending = false
        }
    }

    /**
     * Logs duplicates and publishes the distinct items
     */
    private fun publishDistinctItems(
        subject: Subject<PagingState>,
        list: List<Labeled>,
    ) {
        // For each label that occurs more than once, every item after the first is collected, only
        // for logging.
        val duplicates = list
            .groupBy { it.label }
            .filter { it.value.size > 1 }
            .flatMap { (_, group) -> group.drop(1) }

        if (duplicates.isNotEmpty()) {
            Timber.d("Removing duplicates: %s", duplicates.joinToString { it.toString() })
        }

        // distinctBy keeps the first item for each label, in list order.
        items = list.distinctBy { it.label }
        subject.onNext(PagingState.DataReady(items))
    }

    private fun applyItemsAt(
        index: Int,
        newItems: List<Labeled>,
        keyOf: (Labeled) -> Any,
    ) {
        // end is clipped to the size before any append, so the overwrite loop touches only
        // positions that already existed.
        val end = min(index + newItems.size, loadedItems.size)
        val duplicateIndices = mutableListOf<Int>()

        // Example: loaded [A,B], index 2, new [C,D] gives end 2; both are appended and the loop
        // does nothing. With loaded [A,B,C,D], index 2, new [C',D'], both match inside 2..4 and
        // are overwritten in place.
        newItems.forEach { newItem ->
            val match = loadedItems.firstOrNull { keyOf(it) == keyOf(newItem) }
            if (match != null) {
                val matchIndex = loadedItems.indexOf(match)
                if (matchIndex !in index..end) {
                    duplicateIndices += matchIndex
                }
            } else {
                loadedItems.add(newItem)
            }
        }

        for (i in index until end) {
            loadedItems[i] = newItems[i - index]
        }

        // Removing from the highest index first keeps the remaining indices valid.
        duplicateIndices.asReversed().forEach(loadedItems::removeAt)
    }

    /**
     * Example with pageSize 20: Incremental (0,20) NEXT gives (10,20), (10,20) PREVIOUS gives
     * (0,20); Exhaustive (0,20) gives (0,40).
     */
    private fun calculateNextRange(range: PagingRange, direction: ScrollDirection): PagingRange {
        return when (pagingType) {
            LoadType.Incremental -> when (direction) {
                ScrollDirection.NEXT ->
                    PagingRange(range.start + pageSize / 2, pageSize)
                ScrollDirection.PREVIOUS ->
                    if (range.start == 0) initialRange
                    else PagingRange(range.start - pageSize / 2, pageSize)
            }
            LoadType.Exhaustive -> PagingRange(0, range.size + pageSize)
        }
    }

    private fun resetState() {
        // loadedItems is not touched here; reset clears it under the lock first. refreshPending
        // and the scroll subscription are left as they are.
        loadJob?.cancel()
        compositeDisposable.clear()
        loadingInProgress = false
        totalCount = 0
        items = emptyList()
        currentRange = initialRange
    }

    private fun requestPage(direction: ScrollDirection) {
        if (!loadingInProgress) {
            loadingInProgress = true
            // Re-publishes the current items with the flag set to true before the request starts.
            stateSubject.onNext(PagingState.DataReady(items, true))
            loadRange(calculateNextRange(currentRange, direction))
        }
    }

    // Loading starts with the first state subscriber and stops when the last one is gone
    private val trackedState: Observable<PagingState> = stateSubject
        .trackSubscriptions(::onSubscribe, ::onDispose)

    override fun observeState(): Observable<PagingState> = trackedState

    override fun observeAdditionalInfo(): Observable<Any> = pageRelay

    override fun loadCurrentRange() {
        // Unlike requestPage, this does not set loadingInProgress, so scroll paging stays enabled
        // during this load.
        loadRange(currentRange)
    }

    override fun refresh() {
        // Page 0 is merged into the existing loadedItems rather than replacing them, and
        // currentRange becomes initialRange once it arrives.
        refreshPending = true
        loadRange(initialRange)
    }

    private val errorRelay: PublishRelay<Throwable> = PublishRelay.create()
    override fun observeErrors(): Observable<Throwable> = errorRelay

    private var totalCount = 0

    override fun reset() {
        synchronized(this) {
            loadedItems.clear()
        }
        resetState()
        // The scroll subscription stays active, so paging resumes once a page reloads and sets
        // totalCount again.
        stateSubject.onNext(PagingState.Loading())
    }

    companion object

    class Factory(private val defaultDispatcher: CoroutineDispatcher) {

        fun createController(
            parameters: () -> Any,
            pagingUseCase: PageFlowLoader,
            pageSize: Int,
            pagingType: LoadType,
            visibleRangeRelay: Observable<ScrollData>,
        ): PagingController =
            PagingController(
                parameters,
                pagingUseCase,
                pageSize,
                pagingType,
                visibleRangeRelay,
                defaultDispatcher = defaultDispatcher,
            )
    }
}
