/*
 * Drives the all-bets screen: a lazily built paging controller loads card events, and each resume
 * subscribes a seven-way combineLatest that merges paging state, sport filters, bet mode, slip
 * selection ids, edited-bet selection ids, a feature flag and login state into view state through
 * combineAllBetsState. UI events enter through dispatch and either update state, emit effects,
 * push scroll actions on actions, or reset and reload the paging controller. The selected chip ids
 * live in toggledSelectionIdsRelay and, with isFiltered and sportFilters, are read by
 * buildPagingParams on every load. Changing that relay reloads the list. Match streaming runs
 * alongside: visible stream items, player readiness and player results feed a debounced
 * StreamingInfo stream exposed as state. That stream is subscribed from start to stop, while the
 * list subscriptions last from resume to pause.
 */
package com.jaldavex.offer.allbets.ui

import android.content.Context
import android.view.SurfaceView
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betmode.BetMode
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import app.card.CardEvent
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.LoadType
import com.jaldavex.core.paging.PagingController
import com.jaldavex.core.paging.PagingState
import com.jaldavex.offer.allbets.domain.usecase.AllBetsPagingUseCase
import com.jaldavex.tactics.chips.ChipViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import pelmevo.PelmeVoRepository
import app.eventcard.ImagePreloadMode
import app.eventcard.MatchCardViewStateConverter
import app.eventcard2.EventViewState
import app.meldalio.FeatureFlag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asObservable
import app.layout.SportIdMapper
import app.layout.fromPacked
import app.layout.insetByDimension
import app.markets.OddsClickData
import com.jaldavex.offer.popular.ui.StreamingItem
import pelmevo.BetSelectionMatcher
import popularselection.withBetSelection
import selectionmapping.toAnalytics
import selectionmapping.toSelection
import app.platform.SystemWrapper
import streaming.player.PlayerController
import streaming.player.PlayerResult
import streaming.player.PlayerState
import resources.Strings
import scroll.ScrollData
import scroll.ScrollDataStore
import app.match2.SportMapper
import app.analytics3.SportsAnalyticsTracker
import offer.sportfilters.CalendarParameters
import offer.sportfilters.SportFilter
import offer.sportfilters.SportFilters
import streaming.StreamingError
import streaming.StreamingInfo
import app.streaming2.ObserveStreamingBinding
import app.analytics.AnalyticsEventName
import java.util.concurrent.TimeUnit

/**
 * Lifecycle hooks split the work: streaming subscriptions use stop disposables, list and error
 * subscriptions use pause disposables, so the list is only rebuilt while resumed.
 */
class AllBetsViewModel(
    private val appContext: Context,
    private val pelmeVoRepository: PelmeVoRepository,
    private val sportAnalyticsManager: SportsAnalyticsTracker,
    private val eventCardViewStateConverter: MatchCardViewStateConverter,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val scrollController: ScrollDataStore,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val sportEnumConverter: SportIdMapper,
    getCalendarUseCase: AllBetsPagingUseCase,
    pagingDataSourceFactory: PagingController.Factory,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val matchStreamingController: PlayerController,
    observeStreamingUseCase: ObserveStreamingBinding,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val userLoggedRelay: Observable<Boolean>,
) : ScopedViewModel<AllBetsViewState, AllBetsEffect>(appContext, AllBetsViewState()) {

    /**
     * Card events from the latest DataReady. Card lookups by eventId for streaming, bets and
     * navigation use this list, so they find nothing until the first page arrives.
     */
    private var selections = emptyList<CardEvent>()
    /**
     * Sent as withLive in the paging parameters; refreshAllBets sets it to the opposite of the
     * current live filter flag.
     */
    private var isFiltered = true

    /**
     * Ids of selected sport chips, including "other". It has a default value, so it always has a
     * value, which currentSelectedIds relies on.
     */
    private val toggledSelectionIdsRelay = BehaviorRelay.createDefault<Set<String>>(emptySet())
    /**
     * Emits the current set on subscribe, which is why the resume subscription skips its first
     * item.
     */
    private val toggledSelectionIds = toggledSelectionIdsRelay.map { it.toList() }

    /**
     * Publish relay: a scroll command is seen only by observers subscribed when it is sent.
     */
    private val actionRelay = PublishRelay.create<AllBetsScrollAction>()
    val actions: Observable<AllBetsScrollAction> = actionRelay

    /**
     * Built on first access. parameters is a lambda, so each load reads the current filters, chip
     * ids and isFiltered, and the scroll stream sets the visible range.
     */
    private val pagingDataSource: Lazy<PagingController> = lazy {
        pagingDataSourceFactory.createController(
            parameters = { buildPagingParams() },
            pagingUseCase = getCalendarUseCase,
            pageSize = PAGE_SIZE,
            pagingType = LoadType.Incremental,
            visibleRangeRelay = scrollController.scrollStream
        )
    }
    /**
     * Replaced on each combined emission; until the first one, paging parameters carry no
     * available filters.
     */
    private var sportFilters = emptyList<SportFilter>()
    private val pagingController: PagingController get() = pagingDataSource.value

    private val stateFlow2 = MutableStateFlow(StreamingInfo())
    val state: StateFlow<StreamingInfo> = stateFlow2
    /**
     * Streaming items currently visible on screen, pushed by UpdateStreamVisibility.
     */
    private val pendingSelectionsRelay = BehaviorRelay.createDefault<List<StreamingItem>>(emptyList())

    /**
     * The callback is installed when this observable is subscribed, and each subscription replaces
     * it, so only the latest subscriber gets player results. startWith(None) gives downstream an
     * error value before the player reports anything.
     */
    private val playableStreamingErrors: Observable<StreamingError> = Observable
        .create<StreamingError> { emitter ->
            matchStreamingController.resultCallback = {
                when (it) {
                    is PlayerResult.ApiCall -> emitter.onNext(StreamingError.ApiError)
                    is PlayerResult.ExoPlayer -> emitter.onNext(StreamingError.ExoPlayerError)
                    is PlayerResult.None -> emitter.onNext(StreamingError.None)
                }
            }
        }.startWith(StreamingError.None)

    /**
     * Equal consecutive infos are dropped, then only an info that stays unchanged for 300 ms
     * passes. Three changes 100 ms apart yield one emission, the last. The side effect runs only
     * while onStartHook's subscription is active.
     */
    private val streamingStateStream: Observable<StreamingInfo> =
        observeStreamingUseCase.observe(
            meldaLio = FeatureFlag.LaunchStreamingOnNowPageFrontEnabled,
            visibleStreamItemsRelay = pendingSelectionsRelay,
            shouldAutoPlayRelay = matchStreamingController.readyStream,
            playableStreamingErrorsRelay = playableStreamingErrors
        )
            .distinctUntilChanged()
            .debounce(DEFAULT_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .doOnNext(::onStreamingState)

    /**
     * Publishes the info, and stops the player whenever it may not play.
     */
    private fun onStreamingState(streamingInfo: StreamingInfo) {
        stateFlow2.value = streamingInfo

        if (!streamingInfo.canPlayStream) {
            matchStreamingController.stop()
        }
    }

    /**
     * Does nothing if the card is not in the current selections or has no streaming provider. The
     * player is stopped before the new surface is bound and the event is loaded.
     */
    private fun startStreamingForMatch(eventId: Long, view: SurfaceView) {
        selections
            .firstOrNull { it.eventId == eventId }
            ?.let { card ->
                card.streamingProvider?.let {
                    matchStreamingController.stop()
                    matchStreamingController.setSurfaceView(view)
                    matchStreamingController.load(eventId, it, true)
                }
            }
    }

    /**
     * Loading shows the shimmer. DataReady rebuilds every card view state and the chips. The
     * result is applied only through updateState.
     */
    private fun combineAllBetsState(
        items: PagingState,
        sportFilters: SportFilters,
        betMode: BetMode,
        toggledSelectionIds: List<String>,
        selectionsFromPelmeVo: List<String>,
        streamingOnNowEnabled: Boolean,
        isUserLogged: Boolean
    ) {
        this.sportFilters = sportFilters.filters
        when (items) {
            is PagingState.Loading -> {
                updateState { it.showLoading() }
            }
            is PagingState.DataReady -> {
                // Union without repeats: toggled [a,b] plus edited [b,c] gives [a,b,c].
                val allSelectionIds = (toggledSelectionIds + selectionsFromPelmeVo).distinct()
                // Non-card items in the page are ignored.
                val cardEvents = items.data.filterIsInstance<CardEvent>()
                // isDisabled depends only on bet mode, the card's event id and the edited-bet ids,
                // so every selection on one card gets the same value.
                val eventCardViewStates = cardEvents
                    .map { cardEvent ->
                        val updatedMarketSelections = cardEvent.marketSelections.map { marketSelection ->
                            marketSelection.copy(
                                oddsSelection = marketSelection.oddsSelection.copy(
                                    isDisabled = BetSelectionMatcher.matches(
                                        mode = betMode,
                                        eventId = cardEvent.eventId.toString(),
                                        pelmeVoSelections = selectionsFromPelmeVo
                                    )
                                )
                            )
                        }
                        val updatedCardEvent = cardEvent.copy(marketSelections = updatedMarketSelections)
                        // otherCardEvent is the card with the same id from the previous page data,
                        // because selections is reassigned only after this mapping. Images preload
                        // for streams only when the flag is on and the user is logged in.
                        eventCardViewStateConverter.toViewState(
                            cardEvent = updatedCardEvent,
                            otherCardEvent = selections.firstOrNull { it.eventId == cardEvent.eventId },
                            toggledSelectionIds = allSelectionIds,
                            shouldDisplayScoreboard = false,
                            imagesVisibilityMode = if (streamingOnNowEnabled && isUserLogged)
                                ImagePreloadMode.ONLY_WHEN_STREAM
                            else ImagePreloadMode.NONE
                        )
                    }.distinctBy { it.eventId }

                // Assigned after mapping so the converter above still sees the previous cards.
                selections = cardEvents
                updateState {
                    it.applyItemsState(sportFilters, items, eventCardViewStates)
                }
            }
        }
    }

    /**
     * Clears both loaders and rebuilds the chips from the chip relay, not from the slip ids.
     * selectedTabIndex is the index of lastFilterClicked among the chips, or 0 if absent. For
     * chips [1, 2, other] with lastFilterClicked "2", that gives 1.
     */
    private fun AllBetsViewState.applyItemsState(
        sportFilters: SportFilters,
        items: PagingState.DataReady,
        eventCardViewStates: List<EventViewState>
    ): AllBetsViewState {
        // Read directly from the relay, so chips reflect the newest chip selection even before a
        // reload finishes.
        val allToggledSelectionIds = toggledSelectionIdsRelay.value?.toList() ?: emptyList()
        val filterItems = buildChips(sportFilters, allToggledSelectionIds)
        val nextLoading = items.loadingNextPage
        return copy(
            refreshLoadingVisible = false,
            shimmerLoadingVisible = false,
            nextPageLoading = nextLoading,
            eventCardViewStates = eventCardViewStates,
            filtersViewStates = filtersViewStates.copy(
                filtersData = filterItems,
                selectedTabIndex = filterItems.indexOfFirst { it.id == filtersViewStates.lastFilterClicked }.takeIf { it != -1 } ?: 0
            )
        )
    }

    /**
     * Removes the id if it is already selected. Otherwise it records the chip as last clicked and
     * adds it. Accepting the new set reloads the list through onPagingRefresh. Deselecting leaves
     * lastFilterClicked unchanged.
     */
    private fun ChipViewState.toggleChipSelection(
    ) {
        val selectedIds = currentSelectedIds()
            .toMutableList()
        if (selectedIds.contains(id))
            selectedIds.remove(id)
        else {
            updateState { selectChip(it) }
            selectedIds.add(id)
        }
        toggledSelectionIdsRelay.accept(selectedIds.toSet())
    }

    /**
     * Flips the live filter: if liveFilterSelected was false, isFiltered and the stored flag both
     * become true. The list then scrolls to top and reloads from a reset controller, and the next
     * load reads isFiltered.
     */
    private fun refreshAllBets() {
        updateState {
            isFiltered = !it.filtersViewStates.liveFilterSelected
            it.copy(
                refreshLoadingVisible = true,
                filtersViewStates = it.filtersViewStates.copy(
                    liveFilterSelected = isFiltered
                )
            )
        }
        actionRelay.accept(AllBetsScrollAction.ScrollToTop.instance)
        pagingController.reset()
        pagingController.loadCurrentRange()
    }

    /**
     * Finds the bet selection by event and market selection id among the current cards. It then
     * toggles it in the slip and submits its id with the click position.
     */
    private fun placeBet(betData: OddsClickData) {
        selections.withBetSelection(betData.parentId, betData.marketSelectionId) { betSelection ->
            val selection = betSelection.toSelection()
            toggleSelectionUseCase.toggleSelection(
                selection,
                betSelection.toAnalytics()
            )
            // The click location is inset by a dimension before it is unpacked.
            coinLocationUseCase(
                listOf(selection.id),
                betData.oddViewPos.insetByDimension(appContext).fromPacked()
            )
        }
    }


    /**
     * Feeds the streaming observation with the items now on screen.
     */
    private fun updateSelections(list: List<StreamingItem>) {
        pendingSelectionsRelay.accept(list)
    }

    /**
     * Updates the shared scroll store, whose stream also sets the paging controller's visible
     * range.
     */
    private fun clickScroll(data: ScrollData) {
        scrollController.updateScrollData(data)
    }

    /**
     * Builds one chip per filter, keyed by sportId and selected when its id is toggled, plus an
     * "other" chip only if hasOtherFilter. For filters 1 and 2 with other, and toggled ["2"], this
     * gives 1 off, 2 on, other off.
     */
    private fun buildChips(
        sportFilters: SportFilters,
        toggledSelectionIds: List<String>
    ): List<ChipViewState> {
        return sportFilters.filters
            .map {
                val contains = toggledSelectionIds.contains(it.sportId)
                ChipViewState(
                    id = it.sportId,
                    iconRes = sportEnumConverter.toSportId(SportMapper.parseLegacySport(it.sportId)),
                    text = it.name,
                    selected = contains
                )
            } +
                listOfNotNull(
                    sportFilters
                        .hasOtherFilter
                        .takeIf { it }
                        ?.let {
                            // "other" shares the toggled set with sport ids, so it is sent among
                            // the selected filter ids like any sport.
                            val contains = toggledSelectionIds.contains("other")
                            ChipViewState(
                                id = "other",
                                text = getText(Strings.otherSportsLabel),
                                selected = contains
                            )
                        }
                )
    }

    /**
     * Called by the paging controller on each load through the lambda given at creation.
     */
    private fun buildPagingParams(): CalendarParameters {
        return CalendarParameters.create(
            availableFilters = sportFilters,
            selectedFilterIds = currentSelectedIds().toList(),
            withLive = isFiltered
        )
    }

    /**
     * Drops the player callback so results no longer reach the released emitter.
     */
    override fun clearStopResources() {
        super.clearStopResources()
        matchStreamingController.resultCallback = null
    }

    /**
     * Any player state emission pauses the player, since stopStreaming ignores its argument.
     */
    override fun onStartHook() {
        super.onStartHook()
        sportAnalyticsManager.trackOpenScreen("Homepage/AllBets")
        streamingStateStream
            .subscribe()
            .addStopDisposable()
        matchStreamingController.stateStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::stopStreaming)
            .addStopDisposable()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // This measure is closed by ScreenRendered, or removed on pause if rendering never
        // reports.
        startApdexMeasureUseCase.update(AnalyticsEventName.ALL_BETS, systemWrapper.currentTimeMillis())
        // A paging error only hides the loaders.
        pagingController.observeErrors()
            .subscribe(::onStreamingError)
            .addPauseDisposable()
        // combineLatest emits only once all seven sources have emitted, then on any change. Paging
        // state and filters are moved to the computation scheduler first.
        Observable
            .combineLatest(
                pagingController.observeState().observeOn(Schedulers.computation()),
                pagingController.observeAdditionalInfo().ofType(SportFilters::class.java).observeOn(Schedulers.computation()),
                pelmeVoRepository.observeBetMode(),
                getToggledSelectionsUseCase.observeSelectionIds(),
                // The slip changes when an edition starts or ends; the edited bet is read on each one.
                getSelectionsFromEditedBetUseCase.observeUpdates().map {
                    // With no edited bet, this gives an empty list, so no selection is disabled by
                    // it.
                    pelmeVoRepository.getEditedBet()?.selections?.map { selection -> selection.id }.orEmpty()
                },
                observeMeldaLioUseCase.observe(FeatureFlag.LaunchStreamingOnNowPageFrontEnabled).asObservable(), userLoggedRelay.distinctUntilChanged(),
                Function7 { t1, t2, t3, t4, t5, t6, t7 ->
                    combineAllBetsState(
                        items = t1,
                        sportFilters = t2,
                        betMode = t3,
                        toggledSelectionIds = t4,
                        selectionsFromPelmeVo = t5,
                        streamingOnNowEnabled = t6,
                        isUserLogged = t7
                    )
                }
            )
            .subscribe()
            .addPauseDisposable()

        // Subscribe to refresh logic
        toggledSelectionIds
            .skip(1)
            .subscribe(::onPagingRefresh)
            .addPauseDisposable()
    }

    /**
     * Discards an unfinished ALL_BETS measure so a later resume starts a fresh one.
     */
    override fun clearPauseResources() {
        super.clearPauseResources()
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.ALL_BETS)
    }

    /**
     * BackToTop calls refresh on the controller, while RefreshAllBets and Refresh reset it and
     * reload the current range. ClickOnSuspendedOdds leaves the screen for home.
     */
    fun dispatch(action: AllBetsUiEvent) {
        when (action) {
            is PlaceBet -> placeBet(
                betData = OddsClickData(
                    parentId = action.eventId,
                    marketSelectionId = action.selectionId,
                    oddViewPos = action.clickLocation
                )
            )
            is RefreshAllBets -> refreshAllBets()
            is FilterSport -> action.chipViewState.toggleChipSelection()
            is ClickOnCard -> openMatch(action.eventId)
            is ClickOnSuspendedOdds -> {
                navigateToHome()
            }
            is ClickOnEmptyMarket -> openMatch(action.eventId)
            is AllBetsUiEvent.Scroll -> clickScroll(action.scrollData)
            is AllBetsUiEvent.Refresh -> reloadAllBets()
            is AllBetsUiEvent.UpdateFilterOpacity -> updateState { it.reduceWithFilter(action) }
            is AllBetsUiEvent.BackToTop -> pagingController.refresh()
            is AllBetsUiEvent.ScreenRendered -> stopApdexMeasureUseCase.add(
                AnalyticsEventName.ALL_BETS,
                action.endRenderingTimestamp,
                action.startRenderingTimestamp
            )

            is AllBetsUiEvent.UpdateStreamVisibility -> updateSelections(action.visibleStreamItems.filterIsInstance<StreamingItem>())

            is AllBetsUiEvent.FocusOnStream -> startStreamingForMatch(action.eventId, action.surfaceView)
        }
    }

    /**
     * The emitted list is unused; the paging parameters read the relay again through
     * currentSelectedIds. Reset comes before loading so the list restarts from the current range.
     */
    private fun onPagingRefresh(list: List<String>) {
        pagingController.reset()
        pagingController.loadCurrentRange()
        updateState {
            it.markRefreshing()
        }
        actionRelay.accept(AllBetsScrollAction.ScrollToTop.instance)
    }

    /**
     * Hides the pull and shimmer loaders; the throwable is not read.
     */
    private fun onStreamingError(throwable: Throwable) {
        updateState {
            it.clearError()
        }
    }

    /**
     * Pauses the player for every state it emits.
     */
    private fun stopStreaming(player: PlayerState) {
        matchStreamingController.pause()
    }


    /**
     * Ignored when the event is not among the current cards. Otherwise it emits navigation and
     * starts the MATCH measure.
     */
    private fun openMatch(eventId: Long) {
        selections.firstOrNull { it.eventId == eventId }?.let { cardEvent ->
            emitEffect(AllBetsEffect.OpenMatch(cardEvent.eventId, cardEvent.competitionId))
            startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())
        }
    }

    private fun navigateToHome() {
        emitEffect(AllBetsEffect.NavigateHome)
    }

    /**
     * Hides both loaders, so a failed load leaves no spinner.
     */
    private fun AllBetsViewState.clearError(): AllBetsViewState = copy(
        refreshLoadingVisible = false,
        shimmerLoadingVisible = false
    )

    /**
     * Pull-to-refresh spinner, used by reloadAllBets.
     */
    private fun AllBetsViewState.markLoading(): AllBetsViewState = copy(
        refreshLoadingVisible = true
    )

    /**
     * Shimmer placeholder, shown while the controller is loading.
     */
    private fun AllBetsViewState.showLoading(): AllBetsViewState = copy(
        shimmerLoadingVisible = true
    )

    private fun AllBetsViewState.markRefreshing(): AllBetsViewState = copy(
        refreshLoadingVisible = true
    )

    private fun AllBetsViewState.reduceWithFilter(
        event: AllBetsUiEvent.UpdateFilterOpacity
    ): AllBetsViewState = copy(
        filtersViewStates = filtersViewStates.copy(backgroundOpacity = event.opacity)
    )

    /**
     * The stored id lets applyItemsState keep this chip's tab selected across rebuilds.
     */
    private fun ChipViewState.selectChip(
        state: AllBetsViewState
    ): AllBetsViewState = state.copy(
        filtersViewStates = state.filtersViewStates.copy(
            lastFilterClicked = this@selectChip.id
        )
    )

    /**
     * The relay has a default value from construction, so value is present here.
     */
    private fun currentSelectedIds(): Set<String> = toggledSelectionIdsRelay.value!!

    /**
     * Same reload as onPagingRefresh, but without scrolling to top.
     */
    private fun reloadAllBets() {
        updateState { it.markLoading() }
        pagingController.reset()
        pagingController.loadCurrentRange()
    }

    /** Makes the AllBets tab's view model; each create() builds a new one. */
    interface Callbacks {
        fun create(): AllBetsViewModel
    }

    companion object {
        /**
         * Items requested per page by the incremental controller.
         */
        private const val PAGE_SIZE = 40
        /**
         * Quiet period, in milliseconds, before a streaming info is published.
         */
        private const val DEFAULT_DEBOUNCE_MS = 300L
    }
}
