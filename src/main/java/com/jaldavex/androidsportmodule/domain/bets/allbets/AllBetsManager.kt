/*
 * Keeps a paged, periodically refreshed list of sport events, a live-event count and filter data,
 * each exposed through a replay-one subject. fetch loads one page into the paging stream and
 * clears the polling stream. A chain of one-shot five-second timers then reloads the visible range
 * and merges the result into the polling stream by id. getItemsObservable joins the two streams.
 * disposeEventsPolling breaks the timer chain before a new fetch or filter, and the shared filter
 * object carries the sort, pagination indexes and filter values used by every request.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.core.mapper.SportEventMapper
import com.jaldavex.androidsportmodule.domain.helper.SportEventFilterHelper
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidsportmodule.domain.models.SportEventFilter
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import com.jaldavex.androidsportmodule.domain.sports.SportsManager
import com.jaldavex.androidsportmodule.features.main.allbets.filter.FilterData
import com.jaldavex.androidsportmodule.features.main.allbets.filter.FilterDataUpdater
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager

import common.base.core.logging.ExceptionLogger
import common.base.core.helpers.BooleanHelper
import common.base.core.helpers.ItemMerger
import common.base.core.paging.PageRange
import common.base.core.paging.Paginator
import common.base.core.rx.RxSubject
import common.base.core.rx.SubjectFactory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AllBetsManager @Inject constructor(
    private val sportManager: SportsManager,
    private val allBetsApiClient: AllBetsApiClient,
    @JvmField
    val analyticsManager: AnalyticsManager,
    private val exceptionLogger: ExceptionLogger,
    private val meldaLioManager: MeldaLioManager,
) : Paginator<UiSportEvent> {

    companion object {
        /**
         * Sets both the first visible range (0 to 20) and the size the filter is created with.
         */
        private const val INITIAL_ITEM_NB = 20

        private const val ALL_BETS_POLLING_TIME_IN_SECONDS = 5L
        private const val FILTER_POLLING_TIME_IN_MINUTES = 15L
        private const val ALL_BETS_LIVE_COUNT_POLLING_TIME_IN_SECONDS = 60
    }

    private var eventsPolling: Disposable? = null

    private var filterPolling: Disposable? = null
    /**
     * Starts at 0, so canFetchNext is false until the API client pushes a total count.
     */
    private var totalItems: Int = 0

    /**
     * Replay of size 1 lets refreshEvents read the current list and lets late subscribers get the
     * latest one.
     */
    private val _pollingItemsObservable: RxSubject<List<UiSportEvent>> =
        SubjectFactory.create(ReplaySubject.createWithSize(1))
    private val _pagingItemsObservable: RxSubject<List<UiSportEvent>> =
        SubjectFactory.create(ReplaySubject.createWithSize(1))
    /**
     * Accumulated list built inside getOldItemsObservable; canFetchNext counts it when the CDN is
     * disabled.
     */
    private var pagingItems: List<UiSportEvent> = listOf()
    private var _liveCountSubject: RxSubject<Int> =
        SubjectFactory.create(ReplaySubject.createWithSize(1))
    private var visibleRange: PageRange = PageRange(0, INITIAL_ITEM_NB)

    private val filterDataSubject: RxSubject<FilterData> =
        SubjectFactory.create(ReplaySubject.createWithSize(1))

    @JvmField
    val filter: SportEventFilter = SportEventFilterHelper.create(INITIAL_ITEM_NB)

    private var liveCountPolling: Disposable? = null

    val liveCountSubject: Observable<Int>
        get() = _liveCountSubject.serialize()

    val filterData: Observable<FilterData>
        get() = filterDataSubject.serialize()

    init {
        filter.setSortBy(SportEventFilter.Sort.LIVE_RANKING_PRELIVE_DATE_SORT)

        allBetsApiClient.totalCountSubject
            .subscribe { newTotal -> totalItems = newTotal }

        initStreams()
    }

    private fun fetchEventsForFilter(
        filter: SportEventFilter,
        pageRange: PageRange,
    ): Single<List<SportEvent>> {
        return allBetsApiClient.getAllBets(filter, pageRange)
    }

    private fun fetchFilterData(force: Boolean) {
        // initStreams seeds filterDataSubject, so after init this passes whether or not force is
        // set.
        if (force || filterDataSubject.hasValue()) {
            // At most three emissions of top sports are taken, and each is merged into the current
            // filter data before being pushed.
            sportManager.forceGetTopSports()
                .take(3)
                .map { sports -> lastFilterData?.let { FilterDataUpdater.update(it, sports) } }
                .subscribe({ filterDataSubject.onNext(it) }, { error -> exceptionLogger.log(error) })
        }
    }

    private fun fetchLiveCount() {
        // -1 is the placeholder pushed until a real live count has been loaded
        if (!_liveCountSubject.hasValue() || _liveCountSubject.value == -1) {
            allBetsApiClient.allBetsLiveCount.subscribe({ liveCount ->
                startLiveCountPolling()
                _liveCountSubject.onNext(liveCount)
            }, { error ->
                exceptionLogger.log(error)
                startLiveCountPolling()
            })
        }
    }

    private fun initStreams() {
        // Seeds the placeholder so the first fetchLiveCount tick passes its guard and loads.
        _liveCountSubject.onNext(-1)
        startLiveCountPolling()
        // An empty FilterData makes lastFilterData non-null before any polling tick reads it.
        filterDataSubject.onNext(FilterData())
        startFilterDataPolling()
    }

    private fun refreshEvents() {
        // Reloads the current visible range and merges it by id into the existing polling list.
        // The next timer is re-armed on both success and failure, so one failed request does not
        // stop polling.
        fetchEventsForFilter(filter, visibleRange)
            .map(SportEventMapper::map)
            .subscribe({ newEvents ->
                _pollingItemsObservable.value?.let { uiSportEvents ->
                    _pollingItemsObservable.onNext(
                        ItemMerger.accumulate(uiSportEvents, newEvents) { item1, item2 ->
                            item1.id == item2.id
                        }
                    )
                } ?: run {
                    _pollingItemsObservable.onNext(newEvents)
                }
                startEventsPolling()
            }, { error ->
                exceptionLogger.log(error)
                startEventsPolling()
            })
    }

    private fun startFilterDataPolling() {
        // Starts only if never started or already disposed. With a 0 initial delay the first fetch
        // runs immediately.
        if (BooleanHelper.isNullOrTrue(filterPolling?.isDisposed)) {
            filterPolling =
                Observable.interval(0, FILTER_POLLING_TIME_IN_MINUTES, TimeUnit.MINUTES)
                    .subscribe { fetchFilterData(false) }
        }
    }

    private fun startLiveCountPolling() {
        if (BooleanHelper.isNullOrTrue(liveCountPolling?.isDisposed)) {
            liveCountPolling =
                Observable.interval(0, ALL_BETS_LIVE_COUNT_POLLING_TIME_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                    .subscribe { fetchLiveCount() }
        }
    }

    internal fun updateFilterPagingIndexes() {
        // Uses lastIndex here, whereas fetch sets the end to start + length.
        filter.setStartRangePagination(visibleRange.firstIndex())
        filter.setEndRangePagination(visibleRange.lastIndex())
    }

    override fun setVisibleRange(value: PageRange) {
        visibleRange = value
        updateFilterPagingIndexes()
    }

    /**
     * Polling stops at once, but the filter is only updated and polling restarted when the
     * returned Completable is subscribed.
     */
    fun applyFilter(filterData: FilterData): Completable {
        disposeEventsPolling()
        filterDataSubject.onNext(filterData)
        lastFilterData?.let {
            return Single.fromCallable {
                SportEventFilterHelper.update(filter, it)
                filter
            }
                .doOnEvent { _, _ -> startEventsPolling() }
                .ignoreElement()
        }
        return Completable.complete()
    }

    /**
     * For example, with 20 items loaded and a total of 45 this is true. A paging stream with no
     * value yet gives false.
     */
    override fun canFetchNext() =
        if (meldaLioManager.getCdn().isEnabled()) {
            _pagingItemsObservable.value?.size
        } else {
            pagingItems.size
        }?.let { it < totalItems } ?: false

    fun disposeEventsPolling() {
        eventsPolling?.dispose()
        eventsPolling = null
    }

    override fun fetch(range: PageRange): Disposable {
        disposeEventsPolling()
        filter.setStartRangePagination(range.start())
        // For start 20 and length 20 the filter range becomes 20 to 40.
        filter.setEndRangePagination(range.start() + range.length())
        return allBetsApiClient.getAllBets(filter, range)
            .map { SportEventMapper.map(it) }
            .doOnEvent { _, _ -> startEventsPolling() }
            .doOnError { startEventsPolling() }
            .subscribe({
                _pagingItemsObservable.onNext(it)
                // Clearing the polling list means the next refresh merges into an empty list
                // instead of stale rows.
                _pollingItemsObservable.onNext(listOf())
            }, { error -> exceptionLogger.log(error) })
    }

    fun forceRefreshFilterData() {
        fetchFilterData(true)
    }

    /**
     * combineLatest emits only after both subjects hold a value, and subscribing also starts the
     * refresh timer.
     */
    override fun getItemsObservable(): Observable<List<UiSportEvent>> =
        Observable.combineLatest(
            _pagingItemsObservable, _pollingItemsObservable,
            BiFunction<List<UiSportEvent>, List<UiSportEvent>, List<UiSportEvent>> { listPaging, listPolling ->
                ItemMerger.combine(listPaging, listPolling) { item1, item2 -> item1.id == item2.id }
            }
        ).doOnSubscribe { startEventsPolling() }

    /**
     * Each emission grows pagingItems by accumulating the new page into it and then overlays the
     * polling items by id. The list keeps growing across emissions until resetAll clears it.
     */
    override fun getOldItemsObservable(): Observable<List<UiSportEvent>> =
        Observable.combineLatest(
            _pagingItemsObservable, _pollingItemsObservable,
            BiFunction<List<UiSportEvent>, List<UiSportEvent>, List<UiSportEvent>> { listPaging, listPolling ->
                pagingItems = ItemMerger.combine(
                    ItemMerger.accumulate(pagingItems, listPaging) { item1, item2 -> item1.id == item2.id },
                    listPolling,
                ) { item1, item2 -> item1.id == item2.id }

                pagingItems
            }
        ).doOnSubscribe { startEventsPolling() }

    /**
     * Empties both streams and the accumulated list so paging starts from nothing.
     */
    override fun resetAll() {
        _pollingItemsObservable.onNext(listOf())
        _pagingItemsObservable.onNext(listOf())
        pagingItems = listOf()
    }

    fun startEventsPolling() {
        // Only one pending polling at a time
        if (BooleanHelper.isNullOrTrue(eventsPolling?.isDisposed)) {
            // Observable.timer fires once and completes, leaving its disposable disposed.
            // refreshEvents then re-arms the next timer.
            eventsPolling = Observable.timer(ALL_BETS_POLLING_TIME_IN_SECONDS, TimeUnit.SECONDS)
                .subscribe { refreshEvents() }
        }
    }

    /**
     * Latest FilterData from the replay subject; it is null only before initStreams runs.
     */
    val lastFilterData
        get() = filterDataSubject.value

    fun getVisibleRange() = visibleRange
}
