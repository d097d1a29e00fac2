/*
 * Drives the screen for one event whose id comes from the "eventId" saved-state key, turning a
 * live event stream into PellaDexEventViewState and one-off UI effects. On resume, one combined Rx
 * stream joins the event result with expanded sections, a refresh trigger, the current slip, the
 * bet mode and edited-bet selections. Each successful emission caches the event in currentPellaDex
 * and rebuilds the state. A LiveMatchClosedException instead shows a closed scoreboard with an
 * empty list. toggleSelection sets pendingSelectionId, forces a rebuild, and runs the pre-toggle
 * use case in a coroutine. It then publishes the selection to the slip or shows an error popup,
 * and forces a second rebuild.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.pelladex.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import app.analytics.betting.PellaDexAnalytics
import betbuilderlookup.withSelection
import belvevel.PellaDexError
import belvevel.PellaDexEvent
import belvevel.findSelectionSummary
import betbuilderresources.R
import onboarding.OnboardingDisplayedUseCase
import betbuilderselection.PellaDexSelectionInfo
import pelladex.PellaDexEventViewState
import betting4.GalsaVex
import betting4.Selection
import galsavex.SelectionEvent
import galsavex.toOdds
import app.betting.model2.GalsaVexAnalytics
import bettingslipusecase.PellaDexToggleSelectionUseCase
import bettingslipusecase.RefreshGalsaVexUseCase
import bettingslipusecase.SetCoinLocationUseCase
import bettingslipusecase.UpdatePellaDexPelmeVoSelectionUseCase
import app.layout.fromPacked
import app.layout.insetByDimension
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.pelladex.domain.usecase.ObservePellaDexUseCase
import com.jaldavex.pelladex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.compose.common.FullScreenAnimationViewState
import com.jaldavex.compose.common.TaxDisplayMode
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.feature.alritor.ui.BannerLayoutType
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import pelmevo.PelmeVoRepository
import editbetmode.BetMode
import expandable.ExpandedData
import extensions.addOrRemove
import app.extensions.doOnFirstOnly
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.analytics.matchpage.MatchPageAnalytics
import matchanalyticsevent.MarketDescriptionClickEvent
import basicdialog.TransientBasicMessage
import app.scoreboard.LiveData
import app.scoreboard.DisplayFormat
import app.scoreboard.MatchScore
import scoreboardclosed.toClosedScoreboard
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboardstyle.ActionIconStyle
import ui.style.BannerStyle
import scoreboardstyle.TimerStyle
import scoreboard3.StyledText
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState
import app.match2.toSport

/**
 * The constructor pulls the event id from savedStateHandle, and alriTorViewModel receives banner
 * requests from setTaxMode.
 */
class PellaDexViewModel(
    private val appContext: Context,
    private val converter: PellaDexListViewStateConverter,
    private val getSelectionsFromEditedBetUseCase: UpdatePellaDexPelmeVoSelectionUseCase,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardTimerViewStateConverter: TimerViewStateConverter,
    private val scoreboardActionViewStateConverter: ActionStyleMapper,
    private val rulesManager: OnboardingDisplayedUseCase,
    private val analyticsManager: PellaDexAnalytics,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val pelmeVoRepository: PelmeVoRepository,
    private val toggleSelectionUseCase: PellaDexToggleSelectionUseCase,
    private val coinLocationUseCase: SetCoinLocationUseCase,
    private val getGalsaVexUseCase: RefreshGalsaVexUseCase,
    private val getPellaDexEventUseCase: ObservePellaDexUseCase,
    private val preToggleSelectionUseCase: ToggleSelectionUseCase,
    savedStateHandle: SavedStateHandle,
    private val alriTorViewModel: AlriTorViewModel,
    private val defaultDispatcher: CoroutineDispatcher,
) : LifecycleBoundViewModel<PellaDexEventViewState, PellaDexUiEvent>(
    initialState = PellaDexEventViewState(),
    appContext = appContext
) {
    /**
     * Builds the view model from only the two per-screen arguments; the other constructor
     * parameters are not passed through this interface.
     */
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel,
        ): PellaDexViewModel
    }

    companion object {
        /**
         * Produces the map that eventIdFromArgs reads back; for example, createArguments(42) gives
         * {"eventId"=42}.
         */
        fun createArguments(eventId: Long): Map<String, Long> = mapOf("eventId" to eventId)
    }

    /**
     * The !! throws if the key is absent, so the screen must be opened with arguments containing
     * an "eventId" Long.
     */
    private val eventIdFromArgs: Long =
        savedStateHandle.get<Long>("eventId")!!

    /**
     * Starting with an empty list lets combineLatest emit without waiting for a first expand. It
     * also guarantees the non-null value that toggleExpandedData reads with !!.
     */
    private val expandedDataRelay = BehaviorRelay.createDefault<List<ExpandedData>>(listOf())
    /**
     * Last successfully loaded event; while it is null, toggleSelection publishes nothing and
     * trackSelectionClick returns early.
     */
    private var currentPellaDex: PellaDexEvent? = null

    /**
     * Set while a toggle is in flight. A non-null value rejects further toggles and is passed to
     * the converter as matchId.
     */
    private var pendingSelectionId: Long? = null

    // Consumed (and reset) by the next built view state
    private var hasPendingUpdate = false

    private var subscription: Disposable? = null
    /**
     * Holds the toggle coroutine so a new toggle can cancel the previous one.
     */
    private var collectJob: Job? = null
    private val refreshRelay = PublishRelay.create<Unit>()

    private fun _state(update: (PellaDexEventViewState) -> PellaDexEventViewState) = updateState(update)

    private fun getString(id: Int) = getText(id)

    override fun onPauseHook() {
        subscription?.dispose()
        super.onPauseHook()
    }

    override fun onResumeHook() {
        val subscription = getPellaDexEventUseCase.observe(eventIdFromArgs)
            .asObservable(defaultDispatcher)
            .let {
                // combineLatest waits until all six sources have emitted once, then re-runs the
                // combiner on every emission from any of them. Toggles, expansions, slip changes
                // and bet-mode changes therefore each rebuild the whole state.
                Observable.combineLatest(
                    it,
                    expandedDataRelay,
                    refreshRelay.startWith(Unit),
                    getGalsaVexUseCase.observe(),
                    pelmeVoRepository.observeBetMode(),
                    getSelectionsFromEditedBetUseCase.observeUpdates(),
                ) { pellaDexResult, expandedDataList, _, currentGalsaVex, betMode, selectionsFromPelmeVo ->
                    if (pellaDexResult.isOk) {
                        // Both isOk and value come from the Result API opted into at the top of
                        // the file.
                        val pellaDex = pellaDexResult.value
                        currentPellaDex = pellaDex
                        val isLive = pellaDex.scoreboard.isLive
                        // Only EDIT_BET mode can suppress. It does so when an edited-bet selection
                        // belongs to this event, compared as strings: event id 42 matches
                        // selection.event.id "42".
                        val isSameExpandData = when (betMode) {
                            BetMode.BET -> false
                            BetMode.EDIT_BET -> selectionsFromPelmeVo.any { selection -> selection.event.id == eventIdFromArgs.toString() }
                        }
                        _state {
                            buildViewState(
                                it,
                                pellaDex,
                                expandedDataList,
                                currentGalsaVex,
                                isLive,
                                isSameExpandData,
                                betMode
                            )
                        }
                    } else if (pellaDexResult.isErr && pellaDexResult.error is LiveMatchClosedException) {
                        _state { viewState ->
                            viewState.copy(
                                scoreboardViewState = toClosedScoreboard(viewState.scoreboardViewState),
                                timerViewState = ScoreboardTimerViewState.NoTimer,
                                isRefreshing = false,
                                items = listOf(),
                                emptyViewVisible = true
                            )
                        }
                    }
                    // Returning the result unchanged lets the first-emission tracking below
                    // inspect it.
                    pellaDexResult
                }
            }
            .doOnFirstOnly {
                if (it.isOk) {
                    trackPellaDexState(it.value)
                }
            }
            .observeOn(Schedulers.computation())
            .subscribe()

        // addDisposable registers this subscription with the lifecycle-bound base class.
        addDisposable(subscription)

        // Emits the tooltip effect on each resume until clearRules marks the rules as displayed.
        if (rulesManager.shouldDisplay()) {
            emitEffect(PellaDexUiEvent.DisplayMyCombiTooltip)
        }
    }

    /**
     * Builds the full screen state from one combined emission, keeping unrelated fields of the
     * incoming viewState through copy.
     */
    private fun buildViewState(
        viewState: PellaDexEventViewState,
        pellaDex: PellaDexEvent,
        expandedDataList: List<ExpandedData>,
        currentGalsaVex: GalsaVex,
        isLive: Boolean,
        isSameExpandData: Boolean,
        betMode: BetMode,
    ): PellaDexEventViewState {
        // Read-and-clear, so a scroll-to-top request reaches exactly one built state.
        val scrollToTopRequest = hasPendingUpdate
        hasPendingUpdate = false
        // The slip's string selection ids are converted to Long to match against market
        // selections; for example, "123" becomes 123L.
        val items = converter.convertMarkets(
            marketsDomain = pellaDex.markets,
            isExpandedList = expandedDataList,
            matchId = pendingSelectionId,
            selectionsSelected = currentGalsaVex.selections.map(Selection::id).map { it.toLong() },
            contestants = pellaDex.contestants,
            showSpace = isLive,
            suppressed = isSameExpandData
        )
        // The scoreboard is shown only for live events; otherwise it is None.
        val scoreboardViewState = if (isLive) scoreboardViewStateConverter.createScoreboardState(
            pellaDex.scoreboard,
            BannerStyle.Full,
            false,
        ) else ScoreboardViewState.None
        val actionStatus = pellaDex.scoreboard.data
        // Action text appears only when live data is available, the score is a GlobalScore, and
        // its action is non-null; every other case yields StyledText.None.
        val scoreboardActionViewState = when (actionStatus) {
            is LiveData.Available -> (actionStatus.score as? MatchScore.GlobalScore)?.action?.let {
                scoreboardActionViewStateConverter.mapToWidget(it, ActionIconStyle.Full)
            } ?: StyledText.None

            is LiveData.Unavailable -> StyledText.None
        }
        val liveStatus = pellaDex.scoreboard.data
        // Without live data, no timer is shown.
        val timerViewState = when (liveStatus) {
            is LiveData.Available -> scoreboardTimerViewStateConverter.toTimerViewState(
                liveStatus.timer,
                DisplayFormat.Long,
                TimerStyle.Default,
            )

            is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
        }
        // The loading flag is cleared on every rebuild. The cart is visible only in BET mode, so
        // it is hidden in EDIT_BET.
        return viewState.copy(
            eventId = pellaDex.id,
            scoreboardViewState = scoreboardViewState,
            timerViewState = timerViewState,
            actionViewState = scoreboardActionViewState,
            isRefreshing = false,
            items = items,
            isLive = isLive,
            scrollToTopRequest = scrollToTopRequest,
            cartViewVisible = betMode == BetMode.BET,
        )
    }

    /**
     * Runs in two phases: a synchronous guard and rebuild, then a coroutine that calls the
     * pre-toggle use case and publishes the outcome. coinLocation is used only when the result
     * reports the selection as selected.
     */
    fun toggleSelection(selectionId: Long, marketId: Long, coinLocation: Long) {
        // Taps arriving while a toggle is pending are dropped rather than queued.
        if (pendingSelectionId != null) {
            return
        }
        pendingSelectionId = selectionId
        // Triggers a rebuild so the converter receives the pending selection id before the use
        // case answers.
        refreshRelay.accept(Unit)
        collectJob?.cancel()

        collectJob = viewModelScope.launch(defaultDispatcher) {
            val result = preToggleSelectionUseCase.toggleSelection(eventIdFromArgs, selectionId, marketId)
            // Cleared before the result is handled, so the refresh at the end renders without the
            // pending marker on success and failure alike.
            pendingSelectionId = null
            if (result.isOk) {
                val isSelected = result.value
                // Publishes only when an event is cached and withSelection resolves selectionId
                // within it.
                currentPellaDex?.let {
                    withSelection(it, selectionId) { selectionInfo ->
                        publishSelection(selectionInfo, selectionId, coinLocation, isSelected)
                    }
                }
            } else {
                val error = result.error
                // ApiError is tracked with its code and shows the server's message and title.
                // ToggleSelection errors show nothing. Any other error shows the generic message
                // under the default title.
                val errorMessage = when (error) {
                    is PellaDexError.ApiError -> {
                        analyticsManager.trackSportBetSelectedError(error.code.toString())
                        createErrorMessage(error.msg, error.title)
                    }

                    is PellaDexError.ToggleSelection -> {
                        null
                    }

                    else -> {
                        createErrorMessage(getString(R.string.generic_error),  null,)
                    }
                }
                if (errorMessage != null) {
                    emitEffect(
                        PellaDexUiEvent.DisplayPopup(
                            TransientBasicMessage(errorMessage)
                        )
                    )
                }
            }

            // Runs on both paths so the list redraws with the final selected state.
            refreshRelay.accept(Unit)
        }

    }

    /**
     * Maps the looked-up selection details into the slip's Selection model and analytics payload;
     * numeric ids become strings, for example eventId 42 becomes "42".
     */
    private fun publishSelection(
        selectionInfo: PellaDexSelectionInfo,
        selectionId: Long,
        coinLocation: Long,
        isSelected: Boolean,
    ) {
        val details = selectionInfo.selection
        toggleSelectionUseCase.toggleSelection(
            Selection(
                id = details.id.toString(),
                odds = toOdds(details.odds),
                event = SelectionEvent(
                    id = details.eventId.toString(),
                    isLive = details.isLive,
                    sport = details.sport.toSport(),
                    competitionId = details.competitionId,
                    contestants = details.contestants,
                    date = details.date.time,
                    name = details.eventName,
                ),
                selectionName = details.name,
                marketName = details.marketName,
                marketId = details.marketId.toString(),
                isAvailableForMyCombi = true,
                status = details.status,
                keys = details.keys,
            ),
            GalsaVexAnalytics(
                selectionIds = listOf(details.id.toString()),
                marketTypeCode = details.marketTypeCode,
                competitionName = details.competitionName,
                sportName = details.sportName,
                isInPellaDex = true,
            ),
        )
        // The position is stored only on selection, not on removal. The packed coinLocation is
        // inset by a dimension via appContext and then unpacked before being passed on.
        if (isSelected) {
            coinLocationUseCase(listOf(selectionId.toString()), coinLocation.insetByDimension(appContext).fromPacked())
        }
    }

    /**
     * Falls back to the default error title when title is null. A null msg becomes empty content.
     */
    private fun createErrorMessage(msg: String?, title: String? = null) =
        BasicMessageData(
            title = title ?: getString(R.string.bet_builder_error_title),
            content = msg.orEmpty(),
            positiveButtonText = getString(R.string.ok)
        )

    /**
     * Closing the screen reuses the tooltip effect that onResumeHook emits.
     */
    fun closePellaDex() {
        emitEffect(PellaDexUiEvent.DisplayMyCombiTooltip)
    }

    /**
     * Looks up the selection summary for marketId in the cached event. It tracks the click and
     * opens the description tooltip only when a summary is found; it does nothing before the first
     * event loads.
     */
    fun trackSelectionClick(marketId: Long) {
        val currentPelladex = currentPellaDex ?: return
        val selection = currentPelladex.findSelectionSummary(marketId)
        if (selection != null) {
            matchAnalyticsManager.trackMarketTooltipOpened(
                MarketDescriptionClickEvent(
                    selection.selectionId,
                    currentPellaDex?.competition?.sport?.name,
                )
            )
            emitEffect(
                PellaDexUiEvent.DisplayMarketDescriptionTooltip(
                    marketId = selection.selectionId,
                    title = selection.market,
                )
            )
        }
    }

    fun expandSection(type: TaxDisplayMode) {
        // Opening the full-screen animation for a tax mode sets its visibility flag to true.
        _state {
            expandSectionState(type, it)
        }
    }

    fun setLoading(isRefreshing: Boolean) {
        _state { withLoadingFlag(isRefreshing, it) }
    }

    /**
     * Leaving the slip sends the UI to the popular screen through an effect.
     */
    fun closeSlip() {
        emitEffect(PellaDexUiEvent.GoToPopular)
    }

    /**
     * Adds expandedData if no entry with the same type and id exists, otherwise removes that
     * entry. The relay emission then makes combineLatest rebuild the item list.
     */
    fun toggleExpandedData(expandedData: ExpandedData) {
        val currentList = expandedDataRelay.value!!
        expandedDataRelay.accept(
            addOrRemove(currentList, expandedData) {
                it.type == expandedData.type && it.id == expandedData.id
            }
        )
    }

    /**
     * Sends live flag, sport enum id, competition id and event id for the page-displayed event.
     */
    private fun trackPellaDexState(it: PellaDexEvent) {
        analyticsManager.trackPageDisplayed(
            it.isLive,
            it.competition.sport.sportEnum.id,
            it.competition.id,
            it.id,
        )
    }

    /**
     * Closes the full-screen animation for the mode, then asks the shared view model for the
     * matching banner; NO_TAX shows no banner.
     */
    fun setTaxMode(type: TaxDisplayMode) {
        _state {
            collapseSectionWithBanner(type, it)
        }
        when (type) {
            TaxDisplayMode.NO_TAX -> {}
            TaxDisplayMode.MULTI_PLUS -> alriTorViewModel.showBannerType(BannerLayoutType.MULTI_PLUS)
            TaxDisplayMode.SUPER_SUB -> alriTorViewModel.showBannerType(BannerLayoutType.SUPER_SUB)
        }
    }

    /**
     * After this call, shouldDisplay is expected to stop triggering the tooltip in onResumeHook.
     */
    fun clearRules() {
        rulesManager.markDisplayed()
    }

    /** While the slip's banner shows, the back-to-top button needs the extra padding above it. */
    fun setBannerVisible(isVisible: Boolean) {
        _state { it.copy(isBackToTopExtraPaddingVisible = isVisible) }
    }

    /**
     * Pairs a hidden animation state with the mode so the UI knows which section is collapsing.
     */
    private fun collapseSectionWithBanner(
        type: TaxDisplayMode,
        it: PellaDexEventViewState,
    ): PellaDexEventViewState {
        return it.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(false, type))
    }

    private fun expandSectionState(
        type: TaxDisplayMode,
        it: PellaDexEventViewState,
    ): PellaDexEventViewState {
        return it.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(true, type))
    }

    /**
     * Sets only the refreshing flag, which the next built view state resets to false.
     */
    private fun withLoadingFlag(
        isRefreshing: Boolean,
        it: PellaDexEventViewState,
    ): PellaDexEventViewState {
        return it.copy(isRefreshing = isRefreshing)
    }
}
