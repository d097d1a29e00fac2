/*
 * Runs the virtual-sports screen by turning user actions into state updates and one-off effects.
 * The selected sport, competition and tab live in three flows. When the screen starts, they are
 * combined into a query, and the latest result is mapped into the view state and cached in
 * evleZaData. Click handlers read that cache to open web-view bottom sheets or to place bet
 * selections, so they do nothing until a successful result has arrived. An open bottom sheet is
 * carried over each time the data is refreshed.
 */
@file:OptIn(UnsafeResultValueAccess::class)

package com.jaldavex.feature.evleza.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics7.AnalyticsTracker
import app.card.CardEvent
import popularselection.withBetSelection
import selectionmapping.BetSelection
import selectionmapping.toAnalytics
import selectionmapping.toSelection
import app.jalvedor.viewstate.MarketViewStateConverter
import app.jalvedor.viewstate.MultipleBetViewStateMapper
import app.layout.fromPacked
import app.layout.insetByDimension
import app.markets.OddsClickData
import app.match2.PlayMode
import app.sports.VirtualMatchConfig
import app.sports.EvleZaConfig
import app.evleza.VirtualCardEvent
import app.evleza.EvleZa
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import betting2.map
import betting2.Visibility
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCase
import com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCase
import com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import talbetix.bottomsheet.WebViewBottomSheetViewState
import ui.LoadState
import ui.UiEvent
import evleza.EmptyViewState
import evleza.EvleZaEffect
import evleza.EvleZaViewState
import widget.config.WidgetUrlBuilder

/**
 * Holds the cached data and the three selection flows, and it is driven through dispatch and
 * onBottomSheetAction. The data pipeline is started in onStartHook.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@OptIn(ExperimentalCoroutinesApi::class)
class EvleZaViewModel(
    private val appContext: Context,
    private val getEvleZaUseCase: ObserveVirtualSelectionsUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val evleZaViewStateConverter: MultipleBetViewStateMapper,
    private val evleZaStreamingViewStateConverter: MarketViewStateConverter,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val isEvleZaStreamingMuteUseCase: IsEvleZaEnabledUseCase,
    private val muteEvleZaStreamingUseCase: SetEvleZaEnabledUseCase,
    private val analyticsManager: AnalyticsTracker,
    private val evleZaWidgetUrlProvider: WidgetUrlBuilder,
) : ScopedViewModel<EvleZaViewState, EvleZaEffect>(
        appContext = appContext,
        initialState = EvleZaViewState(),
    ) {
    /**
     * Reports the screen-open event to analytics on every resume, not only the first one.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("Homepage/VirtualSport")
    }

    /**
     * Holds the last successful result, and only the success branch in onStartHook writes it. It
     * is null before the first good result, and every click handler that reads it then quietly
     * does nothing.
     */
    private var evleZaData: EvleZa? = null
    /**
     * The selection ids start empty and are passed to the selection query unchanged. Changing any
     * one of them restarts the query in onStartHook.
     */
    private val selectedSportId = MutableStateFlow("")
    private val selectedCategoryId = MutableStateFlow("")
    private val selectedTabId = MutableStateFlow("")

    /**
     * Maps each action to an effect, a state change or a selection change. Exactly one branch runs
     * for each action.
     */
    internal fun dispatch(action: EvleZaAction) {
        when (action) {
            is EvleZaAction.ClickOnCard -> {
                emitEffect(EvleZaEffect.SubmitBirthdate(action.eventId))
            }

            is EvleZaAction.ClickOnRankings -> {
                loadPreviewUrl()
            }

            is EvleZaAction.ClickOnHeadToHeadIcon -> {
                // This opens the match web view for the card with this event id. It does not
                // change the selected category flow.
                selectCategory(action.eventId)
            }

            is EvleZaAction.ShowStreaming -> {
                refreshViewState()
            }

            is EvleZaAction.CloseStreaming -> {
                // CloseStreaming hides the stream and shows the live button again, which undoes
                // what ShowStreaming sets.
                showLoading()
            }

            is EvleZaAction.MuteStreaming -> {
                setStreamMuted(action.mute)
            }

            is EvleZaAction.ClickOnCalendar -> {
                loadStreamUrl()
            }

            is EvleZaAction.ClickOnOdds -> {
                selectMarketOption(action.oddsClickData)
            }

            is EvleZaAction.ClickOnSuspendedOdds -> {
                emitEffect(EvleZaEffect.BirthdateChanged)
            }

            is EvleZaAction.SelectEventFilter -> {
                // A filter changes only the tab, and the sport and competition stay as they are.
                selectedTabId.value = action.filter.id
            }

            is EvleZaAction.SelectCompetition -> {
                // A new competition clears the tab, so that the query does not keep a tab from the
                // previous competition.
                selectedCategoryId.value = action.competitionId
                selectedTabId.value = ""
            }

            is EvleZaAction.SelectTab -> {
                // Changing the sport clears both competition and tab. For example, choosing a
                // sport with code "x" makes the query run with ("x", "", ""). The three
                // assignments can cause combine to emit in-between triples, but transformLatest
                // drops the observations for the older triples.
                analyticsManager.trackOpenTab(action.virtualSportName)
                selectedSportId.value = action.virtualSportCode
                selectedTabId.value = ""
                selectedCategoryId.value = ""
            }

            EvleZaAction.ClickOnEmptyViewButton -> {
                emitEffect(EvleZaEffect.LoadBirthdate)
            }
        }
    }

    private fun showLoading() {
        updateState { withLoading(it) }
    }

    /**
     * Builds the streaming view from the header's widget info and the current mute flag, and hides
     * the live button.
     */
    private fun refreshViewState() {
        updateState { withRefreshedState(it) }
    }

    /**
     * The calendar button opens the archive URL for the header's sport and season. This does
     * nothing if no header widget info is loaded.
     */
    private fun loadStreamUrl() {
        evleZaData?.header?.sportradarWidgetInfo?.let { widgetInfo ->
            updateState { withStreamUrl(widgetInfo, it) }
        }
    }

    /**
     * Opens the standings URL for the header's sport and season. Like loadStreamUrl, it does
     * nothing when no header widget info is loaded.
     */
    private fun loadPreviewUrl() {
        evleZaData?.header?.sportradarWidgetInfo?.let { widgetInfo ->
            updateState { withPreviewUrl(widgetInfo, it) }
        }
    }

    /**
     * Looks up the card whose eventId matches. Nothing happens if there is no such card or if the
     * card has no widget info.
     */
    private fun selectCategory(eventId: Long) {
        evleZaData?.matches?.find { it.eventId == eventId }?.let { eventCard ->
            eventCard.sportradarWidgetInfo?.let { widgetInfo ->
                updateState { withCategoryUrl(widgetInfo, it) }
            }
        }
    }

    /**
     * The clicked odds are matched to their card through parentId. Cards without a market are
     * ignored. Here `this` is the view model, passed in because the companion helper has no
     * instance of its own.
     */
    private fun selectMarketOption(clickData: OddsClickData) {
        evleZaData?.matches?.find { it.eventId == clickData.parentId }?.let { card ->
            card.market?.let {
                listOf(card.toCardEvent()).withBetSelection(
                    card.eventId,
                    clickData.marketSelectionId,
                ) { selection ->
                    onSelectionConfirmed(clickData, this, selection)
                }
            }
        }
    }

    /**
     * Only stores the flag. The current streaming state is not rebuilt, so the new value is read
     * on the next refresh or data emission.
     */
    private fun setStreamMuted(muted: Boolean) {
        muteEvleZaStreamingUseCase.setEnabled(muted)
    }

    /**
     * Close hides the sheet. DisplayContent marks the sheet's page as displayed, and DisplayError
     * marks it as a loading error. The last two change only the sheet's load state.
     */
    fun onBottomSheetAction(action: UiEvent) {
        when (action) {
            is UiEvent.Close -> {
                updateState { withEmptyState(it) }
            }

            is UiEvent.DisplayContent -> {
                updateState { withClosedBottomSheet(it) }
            }

            is UiEvent.DisplayError -> {
                updateState { withOpenBottomSheet(it) }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onStartHook() {
        super.onStartHook()
        // transformLatest cancels the previous selection observation whenever any id changes.
        // conflate keeps only the newest result if the collector falls behind, and flowOn moves
        // the upstream work onto defaultDispatcher. The job is handed to trackStopJob.
        combine(
                selectedSportId,
                selectedCategoryId,
                selectedTabId,
            ) { sportId, categorId, tabId ->
                Triple(sportId, categorId, tabId)
            }.transformLatest { (sportId, categoryId, tabId) ->
                emitAll(getEvleZaUseCase.observeSelections(sportId, categoryId, tabId))
            }.conflate()
                .flowOn(defaultDispatcher)
                .onEach { result ->
                    if (result.isOk) {
                        // previousMatches must be read before evleZaData is replaced below,
                        // so the converter compares the new data with the matches from the last
                        // good result. On the first emission this is an empty list.
                        val data = result.value
                        val previousMatches = evleZaData?.matches ?: emptyList()
                        val newViewState =
                            evleZaViewStateConverter.toViewState(
                                data,
                                previousMatches,
                                selectedSportId.value,
                                selectedCategoryId.value,
                                selectedTabId.value,
                                stateFlow.value.showLiveButton,
                                isEvleZaStreamingMuteUseCase.isEnabled(),
                            )
                        // The cache is updated only after conversion, because the converter needs
                        // the old matches.
                        evleZaData = data
                        // The whole state is replaced by the converted one, except for the bottom
                        // sheet. That way a web view opened before the refresh stays open.
                        updateState {
                            newViewState.copy(
                                bottomSheetViewState = it.bottomSheetViewState,
                            )
                        }
                    } else {
                        // A failed result keeps the rest of the state and does not clear
                        // evleZaData, so click handlers still act on the last good data.
                        updateState {
                            // Hides the loader and shows the default empty view. The streaming and
                            // bottom-sheet state stay as they were.
                            it.copy(
                                isLoadingVisible = false,
                                emptyViewViewState = Visibility.Visible(EmptyViewState.Default),
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)
                .trackStopJob()
    }

    private fun withRefreshedState(state: EvleZaViewState): EvleZaViewState {
        // This is null when no data or no header info has arrived, and it is passed to the
        // converter as is.
        val evleZaInfo = evleZaData?.header?.sportradarWidgetInfo
        val newState =
            state.copy(
                streamingViewState =
                    Visibility.visibilityOf(
                        evleZaStreamingViewStateConverter.convert(
                            evleZaInfo,
                            isEvleZaStreamingMuteUseCase.isEnabled(),
                        ),
                    ),
                showLiveButton = false,
            )
        return newState
    }

    /**
     * Builds the archive URL from the sport and season. It replaces only the bottom sheet with a
     * new web-view sheet.
     */
    private fun withStreamUrl(
        widgetInfo: EvleZaConfig,
        state: EvleZaViewState,
    ): EvleZaViewState {
        val url =
            evleZaWidgetUrlProvider.getArchiveUrl(
                widgetInfo.sportId,
                widgetInfo.seasonId,
            )
        val visibilityViewState =
            Visibility.visibilityOf(WebViewBottomSheetViewState(url = url))

        return state.copy(
            bottomSheetViewState = visibilityViewState,
        )
    }

    /**
     * Same as withStreamUrl, except that it uses the standings URL.
     */
    private fun withPreviewUrl(
        widgetInfo: EvleZaConfig,
        state: EvleZaViewState,
    ): EvleZaViewState {
        val url =
            evleZaWidgetUrlProvider.getStandingsUrl(
                widgetInfo.sportId,
                widgetInfo.seasonId,
            )
        val visibilityViewState =
            Visibility.visibilityOf(WebViewBottomSheetViewState(url = url))

        return state.copy(
            bottomSheetViewState = visibilityViewState,
        )
    }

    /**
     * Uses the match config, so the URL is keyed by sport and match id rather than by season.
     */
    private fun withCategoryUrl(
        widgetInfo: VirtualMatchConfig,
        state: EvleZaViewState,
    ): EvleZaViewState {
        val url =
            evleZaWidgetUrlProvider.getMatchUrl(widgetInfo.sportId, widgetInfo.matchId)
        val visibilityViewState =
            Visibility.visibilityOf(WebViewBottomSheetViewState(url = url))

        return state.copy(
            bottomSheetViewState = visibilityViewState,
        )
    }

    /**
     * These are pure state transforms plus the selection callback. None of them reads view-model
     * fields except through the viewModel parameter.
     */
    private companion object {
        private fun withLoading(state: EvleZaViewState): EvleZaViewState =
            state.copy(
                streamingViewState = Visibility.Gone,
                showLiveButton = true,
            )

        private fun withEmptyState(state: EvleZaViewState): EvleZaViewState =
            state.copy(
                bottomSheetViewState = Visibility.Gone,
            )

        /**
         * Each sheet this class opens holds a WebViewBottomSheetViewState, and the cast relies on
         * that. Only the sheet content is changed, to a loading error.
         */
        private fun withOpenBottomSheet(state: EvleZaViewState): EvleZaViewState =
            state.copy(
                bottomSheetViewState =
                    state.bottomSheetViewState.map {
                        (it as WebViewBottomSheetViewState).copy(
                            loadingState = LoadState.LoadingError.INSTANCE,
                        )
                    },
            )

        /**
         * Marks the sheet content as displayed and keeps its URL.
         */
        private fun withClosedBottomSheet(state: EvleZaViewState): EvleZaViewState =
            state.copy(
                bottomSheetViewState =
                    state.bottomSheetViewState.map {
                        (it as WebViewBottomSheetViewState).copy(
                            loadingState = LoadState.IsDisplayed.INSTANCE,
                        )
                    },
            )

        /**
         * First toggles the selection in the bet slip. It then sends the selection id and a screen
         * location to the coin submitter, in that order.
         */
        private fun onSelectionConfirmed(
            clickData: OddsClickData,
            viewModel: EvleZaViewModel,
            midSelection: BetSelection,
        ) {
            // The bet selection (event, market, odds; virtual from the scoreboard's play mode) is
            // built by withBetSelection from the card.
            viewModel.toggleSelectionUseCase.toggleSelection(
                selection = midSelection.toSelection(),
                analyticsContext = midSelection.toAnalytics(),
            )
            // The coin submitter receives a one-element list holding this selection's id.
            val galraNor = listOf(midSelection.toSelection().id)
            // The clicked odds view's position is adjusted by insetByDimension, using the app
            // context, and then unpacked with fromPacked to give the location sent to the coin
            // submitter.
            val coinLocation = clickData.oddViewPos.insetByDimension(viewModel.appContext).fromPacked()
            viewModel.coinLocationUseCase(galraNor, coinLocation)
        }

        /** The card as the bet selection builder reads it (same event, scoreboard and market). */
        private fun VirtualCardEvent.toCardEvent() =
            CardEvent(
                eventId = eventId,
                scoreboard = scoreboard,
                marketSelections = marketSelections,
                market = market,
                contestants = contestants,
                competitionId = competitionId,
                shouldDisableOdds = shouldDisableOdds,
            )
    }

    /** Makes the screen's view model; each get() builds a new one. */
    interface EvleZaComponent {
        fun get(): EvleZaViewModel
    }
}
