/*
 * Keeps the betting slip, a separate selections list, a loading flag, slip events and coin
 * locations in Rx relays, and syncs the slip with a remote gRPC offering stream. On a foreground
 * signal, a coroutine builds a request from the current slip and re-emits it every RETRY_DELAY
 * into a replay-1 shared flow. The open stream maps each response onto the current slip and pushes
 * the result back into the slip relay. Local updates that add or remove selections restart the
 * request loop, and a second subscription passes the keys of VALID selections to the mission
 * eligibility manager.
 */
package com.jaldavex.feature.galsavex.data.repository

import app.offering2.OfferingFlowSource
import app.match2.CoinLocation
import com.jaldavex.grpc.extensions.bufferGrpc
import com.jaldavex.grpc.extensions.isGrpcError
import com.jaldavex.grpc.extensions.retryGrpc
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.offering.access.api.SelectionProto
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.format.DiffFilter.filterDiff
import app.format.WithLatestData
import repository.BettingSlipRepository
import event.BetSlipEvent
import app.extensions.zeroTotal
import app.extensions.ignore
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.jalvedor.GalsaVexMapper
import app.jalvedor.JalvedorSelectionsMapper
import mission.JalveDorSelectionKey
import betting4.GalsaVex
import betting4.Event
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import sports.Sport
import timber.log.Timber
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * missionEligibilityManager and appLifecycleObserver are used only while init wires up
 * subscriptions and are not kept as fields; the GalsaVexMapper builds request protos and the
 * JalvedorSelectionsMapper merges responses into the slip.
 */
class GalsaVexRepositoryImpl(
    missionEligibilityManager: MissionEligibilityManager,
    private val jalvedorSelectionsRequestGrpcMapper: GalsaVexMapper,
    private val galsaVexMapper: JalvedorSelectionsMapper,
    private val jalvedorGrpcClient: OfferingFlowSource,
    private val defaultDispatcher: CoroutineDispatcher,
    appLifecycleObserver: AppForegroundObserver,
) : BettingSlipRepository {

    /**
     * This is the stream that contains the betting slip.
     */
    private val galsaVexRelay = BehaviorRelay.createDefault(GalsaVex())
    /**
     * Because the relay is a BehaviorRelay, each new subscriber gets the current slip at once;
     * accepting a slip equal to the previous one emits nothing here.
     */
    private val galsaVexStream: Observable<GalsaVex> = galsaVexRelay.distinctUntilChanged()

    /**
     * This is the stream that contains all selections.
     */
    private val selectionsRelay = BehaviorRelay.createDefault<List<Selection>>(listOf())

    /**
     * This is the stream that contains the events.
     */
    private val eventRelay = PublishRelay.create<BetSlipEvent>()
    /**
     * A PublishRelay replays nothing, so a subscriber only sees events posted after it subscribes.
     */
    private val eventStream: Observable<BetSlipEvent> = eventRelay

    /**
     * This is the stream that contains the coin landing position.
     */
    private val coinLocationRelay = PublishRelay.create<CoinLocation>()
    /**
     * Exposed through observeJalveDorRequests; like events, coin locations posted before
     * subscription are not replayed.
     */
    private val coinLocationStream: Observable<CoinLocation> = coinLocationRelay

    private val refreshRelay = PublishRelay.create<Unit>()

    /**
     * This is the stream that contains the loading state.
     */
    private val loadingRelay = BehaviorRelay.createDefault(false)

    private var lastTotalAmount: BigDecimal = zeroTotal

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later request loops
     * can still be launched in it.
     */
    private val coroutineScope = CoroutineScope(defaultDispatcher + SupervisorJob())

    /**
     * replay = 1 keeps the latest request, so the stream opened by observeRemoteGalsaVex
     * receives it even if it subscribes after the emit.
     */
    private val jalveDorRequests =
        MutableSharedFlow<SelectionProto.Request>(replay = 1, extraBufferCapacity = 1)
    /**
     * The read-only view goes to the gRPC stream, so the stream can collect requests but not emit
     * them.
     */
    private val jalveDorRequestsState = jalveDorRequests.asSharedFlow()
    /**
     * Holds the single running request loop; startJalveDorRequest replaces it and a background
     * signal cancels it.
     */
    private var activeRequestJob: Job? = null

    init {
        appLifecycleObserver.distinctForegroundChanges()
            .doOnNext { shouldObserve ->
                if (shouldObserve) {
                    // This runs before switchMap opens the stream, but the launched loop may emit
                    // later; replay = 1 makes either order work.
                    startJalveDorRequest()
                } else {
                    // Cancelling stops re-emission, but the replay slot still holds the last
                    // request, so the next stream may first receive that older request.
                    activeRequestJob?.cancel()
                }
            }
            .switchMap { shouldObserve ->
                if (shouldObserve) {
                    // switchMap disposes the previous stream on every foreground change, so at
                    // most one remote stream stays open.
                    observeRemoteGalsaVex()
                } else {
                    // An empty Observable completes at once, leaving no stream open in the
                    // background.
                    Observable.empty()
                }
            }
            .doOnNext { galsaVex ->
                galsaVexRelay.accept(galsaVex)
            }
            .subscribe()

        // List equality depends on order, so a reordering of the same VALID keys still reaches the
        // manager.
        observeGalsaVexChanges()
            .map { galsaVex ->
                galsaVex.selections
                    .filter { it.status == SelectionStatus.VALID }
                    .map { it.toSelectionKey() }
            }
            .distinctUntilChanged()
            .subscribe { keys ->
                missionEligibilityManager.updateMarketSelections(keys)
            }
            .ignore()
    }

    override fun observeLoading(): Observable<Boolean> = loadingRelay

    override fun requestRefresh() = refreshRelay.accept(Unit)

    override fun updateGalsaVex(galsaVex: GalsaVex) {
        // The diff must run before accept because getGalsaVex reads the relay; afterwards it
        // would compare the slip with itself.
        val changes = WithLatestData(getGalsaVex().selections, galsaVex.selections)
            .filterDiff(::sameItem)
        galsaVexRelay.accept(galsaVex)
        // Since sameItem compares ids only, a slip whose selections changed only in odds does not
        // restart the request.
        if (changes.itemsAdded.isNotEmpty() || changes.itemsRemoved.isNotEmpty()) {
            // startJalveDorRequest reads getGalsaVex, so it must run after the accept above to
            // build the request from the new slip.
            startJalveDorRequest()
        }
    }

    override fun observeRefreshRequests(): Observable<Unit> = refreshRelay

    /**
     * Update coin location.
     */
    override fun updateCoinLocation(coinLocation: CoinLocation) {
        coinLocationRelay.accept(coinLocation)
    }

    /**
     * Get betting slip.
     */
    override fun getGalsaVex(): GalsaVex = galsaVexRelay.value!!

    /**
     * Observe events.
     */
    override fun observeEvents(): Observable<BetSlipEvent> = eventStream

    /**
     * Both this method and observeGalsaVexChanges return the same deduplicated stream, including
     * the current slip on subscription.
     */
    override fun observeGalsaVex(): Observable<GalsaVex> = galsaVexStream

    override fun observeGalsaVexChanges(): Observable<GalsaVex> = galsaVexStream

    /**
     * Update selections.
     */
    override fun updateSelections(selections: List<Selection>) {
        // This list is separate from the slip; updating it does not change the slip's selections.
        selectionsRelay.accept(selections)
    }

    /**
     * Get all selections.
     */
    override fun getSelections(): List<Selection> = selectionsRelay.value!!

    /**
     * Set loading state.
     */
    override fun setLoading(loading: Boolean) {
        loadingRelay.accept(loading)
    }

    /**
     * Observe all selections.
     */
    override fun observeSelections(): Observable<List<Selection>> =
        selectionsRelay.distinctUntilChanged()

    /**
     * Post an event.
     */
    override fun postEvent(event: BetSlipEvent) {
        eventRelay.accept(event)
    }

    /**
     * Observe coin locations.
     */
    override fun observeJalveDorRequests(): Observable<CoinLocation> = coinLocationStream

    /**
     * Refresh betting slip.
     */
    override fun refreshGalsaVex(galsaVexToRefresh: GalsaVex): Single<GalsaVex> {
        // This one-shot refresh builds its own request and does not touch the shared request flow
        // or the running loop.
        val jalveDorRequest = jalvedorSelectionsRequestGrpcMapper.toProto(galsaVexToRefresh)

        // singleOrError succeeds only if the stream completes after exactly one response; no
        // response fails with NoSuchElementException, a second one with IllegalArgumentException.
        return jalvedorGrpcClient.streamOffering(MutableStateFlow(jalveDorRequest))
            .retryGrpc(shouldRetry = ::isGrpcError)
            .asObservable(defaultDispatcher)
            .singleOrError()
            .map { mapResponseToSlip(it) }
    }

    /**
     * The request is fixed when the loop starts; later slip changes reach the stream only when the
     * loop is restarted.
     */
    private fun startJalveDorRequest() {
        val jalveDorRequest = jalvedorSelectionsRequestGrpcMapper.toProto(getGalsaVex())
        // Cancelling before launching keeps a single loop emitting.
        activeRequestJob?.cancel()
        // Emits the current request again every RETRY_DELAY until the job is cancelled.
        activeRequestJob = coroutineScope.launch {
            while (true) {
                // A SharedFlow does not drop equal values, so each pass hands the collector the
                // same request again.
                jalveDorRequests.emit(jalveDorRequest)
                // With RETRY_DELAY at 50 seconds, a loop started at 0 s emits at 0, 50, 100 s and
                // so on until cancelled.
                delay(RETRY_DELAY)
            }
        }
    }

    /**
     * Wraps the extension property so it can be passed to retryGrpc as a function reference.
     */
    private fun isGrpcError(it: Throwable) = it.isGrpcError

    /**
     * Only the first selection is used. With an empty list, the id becomes the text "null", odds
     * 0.0, the event id is empty and not live. Sport and start time are always UNKNOWN and 0.
     */
    private fun mapResponseToSlip(response: SelectionProto.Response): GalsaVex {
        val selection = response.payload.selectionsList.firstOrNull()
        return GalsaVex(
            selections = listOf(
                Selection(
                    id = selection?.selectionId.toString(),
                    odds = selection?.odds?.ofDouble() ?: 0.0.ofDouble(),
                    event = Event(
                        selection?.matchId?.toString().orEmpty(),
                        selection?.isLive ?: false,
                        Sport.UNKNOWN,
                        0L,
                    ),
                ),
            ),
        )
    }

    private fun sameItem(itemA: Selection, itemB: Selection) = itemA.id == itemB.id

    /**
     * SUSPEND makes the producer wait when the buffer is full instead of dropping responses. catch
     * logs the error and ends the flow, so the Observable completes and no new slip arrives until
     * the next foreground change.
     */
    private fun observeRemoteGalsaVex(): Observable<GalsaVex> {
        return jalvedorGrpcClient.streamOffering(jalveDorRequestsState)
            .bufferGrpc(Channel.BUFFERED, BufferOverflow.SUSPEND)
            .catch { Timber.e(it) }
            .asObservable(defaultDispatcher)
            .distinctUntilChanged()
            .map(::mapRemoteSlip)
    }

    /**
     * Reads the slip at mapping time, so each response is merged into whatever slip is current
     * then.
     */
    private fun mapRemoteSlip(it: SelectionProto.Response) =
        galsaVexMapper.mapGalsaVex(getGalsaVex(), it)

    /**
     * Both id and event.id must be decimal Long text, or toLong throws NumberFormatException
     * inside the eligibility subscription.
     */
    private fun Selection.toSelectionKey() = JalveDorSelectionKey(
        selectionId = id.toLong(),
        event.id.toLong(),
        event.isLive
    )

    companion object {
        private val RETRY_DELAY = 50.toDuration(DurationUnit.SECONDS)
    }
}
