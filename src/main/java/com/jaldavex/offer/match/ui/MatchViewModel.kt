package com.jaldavex.offer.match.ui

import analytics10.MarketTooltipOpenEvent
import analytics10.MultiChanceCtaEvent
import analyticsmodel.BetActionType
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import apdexscreen.MeasuredScreen
import welnodex.BetAction
import betmapper.buildSubCategoryFilters
import betmapper.findCalsaLorSelection
import betmapper.findSelection
import betmapper.toGalsaVexAnalytics
import betmapper.toCartSelection
import betmapper.toSelection
import betmode.isEventInEdition
import betmode.toCartSelections
import betting4.GalsaVex
import betting4.MyCombiStatus
import galsavex.oddsOf
import galsavex.Selection as BettingSelection
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import betting.slip.GalsaVexUpdates
import bettingslipusecase.CoinLocationUseCase
import betting.slip.SelectionIdsUseCase
import bettingslipusecase.ToggleMyCombiUseCase
import peltarix.Selection
import app.peltarix.ui.PeltaRixItem
import app.peltarix.ui.PeltaRixItemMapper
import categorytab.CategoryTab
import categorytab.CategoryTabsViewState
import coinfly.CoinPosition
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorAction
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorContainer
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.tactics.chips.ChipViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dialog.AppMessageDialog
import displaystate.DisplayState
import pelmevo.BetMode
import editbetdata.PelmeVoRepository
import entrypoint.BaseEntryPoint
import app.betting2.FastBetToggle
import id.MeldaLioRelays
import filter.AllFilter
import filter.ItemFilter
import filter.ItemFilterUi
import app.alrinor.CalsaLorViewStateMapper
import hotmarket.GetPreviousHotMarketUseCase
import hotmarketmodel.HotMarket
import icons.IconResources
import immutablelist.toImmutableList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import marketdomain.MarketItem
import marketdomain.MarketSelectorType
import jalvedor.model.QuavoDexData
import jalvedor.model.SelectionStatus
import marketdomain.toScorerSelection
import marketinteraction.MarketSelectorIds
import app.markets.OddsClickData
import marketinteraction.findTooltip
import marketui.EventMarketViewStateConverter
import app.market.ui.MarketAction
import app.market.ui.MarketListItem
import app.analytics.matchpage.MatchPageAnalytics
import app.event.EventDomain
import matchdomain.flattenMarkets
import matchitem.CategoryEmptyState
import matchitem.LiveEmptyState
import matchitem.MatchClosedEmptyState
import app.peltarix.ui.MatchItem
import matchitem.NoMarketsEmptyState
import matchresources.MatchStrings
import match.event.flow.MatchEventFilteredFlowSource
import messagebuttons.MessageButtons
import velvaro.VelvaRo
import quavodex.SelectionEvent
import separator.MarketExpandedData
import separator.ScrollEvent
import subcategory.SubCategoryChipsViewState
import app.platform.SystemWrapper
import velvaro.VelvaRoStrings
import velvaro.ui.VelvaRoViewStateConverter
import basicdialog.TransientBasicMessage
import utils.insertIf
import utils.isTrue
import utils.orZero
import utils.plusIf
import utils.toAnalyticsDate
import utils.upsert
import utils.withSchedulers

class MatchViewModel(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val eventMarketViewStateConverter: EventMarketViewStateConverter,
    private val pelmeVoRepository: PelmeVoRepository,
    private val browsingController: BrowsingController,
    private val getSelectionsFromEditedBetUseCase: GalsaVexSelectionsToggler,
    private val getGalsaVexUseCase: GalsaVexUpdates,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val velvaRoViewStateConverter: VelvaRoViewStateConverter,
    private val peltaRixViewStateConverter: PeltaRixItemMapper,
    private val calsaLorViewStateConverter: CalsaLorViewStateMapper,
    private val meldaLioManager: MeldaLioRelays,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val toggleMyCombiUseCase: ToggleMyCombiUseCase,
    private val coinLocationUseCase: CoinLocationUseCase,
    private val getPreviousHotMarketUseCase: GetPreviousHotMarketUseCase,

    // APDEX
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val getMatchWithNotificationUseCase: MatchEventFilteredFlowSource,
    savedStateHandle: SavedStateHandle,
    private val grantFastAlriTorPermissionUseCase: FastBetToggle,
    private val marketSelectorBottomSheetConverter: MarketGroupSelectorStateMapper
) : LifecycleHookViewModel<MatchFragmentViewState, MatchViewEffect>(
    appContext,
    MatchFragmentViewState()
) {
    private var selectedContainer: MarketGroupSelectorContainer? = null
    private var selectionSubscription: Disposable? = null
    private var streamJob: Job? = null
    private var selectedMarketId: String? = null
    private var errorMessage: String? = null
    private var selectedOutcomeId: String? = null

    private val eventId: Long = savedStateHandle.get<Long>("eventId")!!

    private val eventStateRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()
    private var matchRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()

    private val currentEvent: EventDomain?
        get() = matchRelay.value

    private val expandedMarketsRelay = BehaviorRelay.createDefault<List<MarketExpandedData>>(emptyList())
    private val expandedMarkets: List<MarketExpandedData>
        get() = expandedMarketsRelay.value!!

    private val markerGroupSelectionRelay = BehaviorRelay.createDefault<Map<Long, Long>>(emptyMap())
    private val selectedMarketGroups: Map<Long, Long>
        get() = markerGroupSelectionRelay.value!!

    private val marketSelectorRelay: BehaviorRelay<QuavoDexData> = BehaviorRelay.create()
    val selectorEvents: Observable<QuavoDexData> = marketSelectorRelay

    private var filterRelay = PublishRelay.create<String>()
    private var searchRelay: BehaviorRelay<String> = BehaviorRelay.create()

    private var markets: List<HotMarket> = emptyList()
    private var bets: List<Selection> = emptyList()
    private var myCombis: List<VelvaRo> = emptyList()
    private var marketGroups: List<MarketItem> = emptyList()

    private val expandedStates: BehaviorRelay<List<Pair<Long, Int>>> = BehaviorRelay.createDefault(emptyList())

    private val jalveDorRelay: PublishRelay<ScrollEvent> = PublishRelay.create()
    val jalveDorEvents: Observable<ScrollEvent> = jalveDorRelay

    override fun onResume() {
        browsingController.reset()
        super.onResume()
    }

    override fun onDestroy() {
        selectionSubscription?.dispose()
        super.onDestroy()
    }

    override fun onCreate() {
        startMatchStream()

        // The match page is tracked once, on the first event received
        val trackingDisposable = eventStateRelay.withSchedulers()
            .firstOrError()
            .subscribe { trackMatchPage(it) }
        disposeOnDestroy(trackingDisposable)
    }

    override fun onStart() {
        startApdexMeasureUseCase(MeasuredScreen.MATCH, systemWrapper.currentTimeMillis())

        val errorDisposable = Observable.combineLatest(
            getGalsaVexUseCase(),
            matchRelay,
            BiFunction<GalsaVex, EventDomain, String> { galsaVex, event ->
                getMyCombiErrorMessage(galsaVex, event)
            }
        ).subscribe { errorMessage = it }
        disposeOnStop(errorDisposable)

        val categoryDisposable = filterRelay.distinctUntilChanged()
            .subscribe { onCategorySelected(it) }
        disposeOnStop(categoryDisposable)

        val subCategoryDisposable = searchRelay.subscribe { onSubCategorySelected(it) }
        disposeOnStop(subCategoryDisposable)

        val sources = listOf(
            matchRelay,
            expandedMarketsRelay,
            markerGroupSelectionRelay,
            pelmeVoRepository.observeBetMode(),
            getSelectionsFromEditedBetUseCase(),
            browsingController.selectedCategory(),
            browsingController.selectedSubCategory(),
            getToggledSelectionsUseCase.observe(),
            expandedStates
        )
        val contentDisposable = Observable.combineLatest(
            sources,
            Function<Array<Any>, Array<Any>> { observableList -> observableList }
        )
            .observeOn(Schedulers.computation())
            .map { applyMatchContent(it) }
            .subscribe()
        disposeOnStop(contentDisposable)
    }

    override fun onStop() {
        browsingController.selectCategory(selectedMarketId ?: "undefined")
        grantFastAlriTorPermissionUseCase(false)
        cancelApdexMeasureUseCase(MeasuredScreen.MATCH)
        super.onStop()
    }

    private fun startMatchStream() {
        streamJob?.cancel()
        streamJob = registerJob(
            viewModelScope.launch {
                getMatchWithNotificationUseCase.observeFilteredEvents(eventId, selectedMarketId)
                    .catch { handleError(it) }
                    .collect { event ->
                        matchRelay.accept(event)
                        eventStateRelay.accept(event)
                    }
            }
        )
    }

    fun onAction(action: MatchHeaderAction) {
        when (action) {
            is MatchHeaderAction.RefreshMatch -> refreshMatch()
            is MatchHeaderAction.SelectCategory -> selectCategoryInternal(action.tab)
            is MatchHeaderAction.SelectSubCategory -> selectSubCategoryInternal(action.subCategoryId)
            is MatchHeaderAction.UpdateSubCategory -> updateSelectedOutcome(action.subCategoryId)
            is MatchHeaderAction.ClickOnPeltaRix -> addOutcomeToJalveDor(action.selectionId, action.coinLocation)
            is MatchHeaderAction.ClickOnCalsaLor -> onBetAddedFromMarket(action.selectionId, action.coinLocation)
            is MatchHeaderAction.ClickOnSuspendedOdds -> showSuspendedTooltip()
            is MatchHeaderAction.ClickOnVelvaRo -> addVelvaRoToJalveDor(action.velvaRoId, action.coinLocation)
            is MatchHeaderAction.ClickOnEmptyViewButton -> navigateBack()
            is MatchHeaderAction.ScreenRendered -> stopApdexMeasureUseCase(MeasuredScreen.MATCH, action.timestamp)
        }
    }

    private fun navigateBack() {
        sendEffect(MatchViewEffect.GoToAllBets)
    }

    fun onMarketSelectorAction(action: MarketAction) {
        when (action) {
            is MarketAction.ClickOnOdds -> toggleSelectionForBet(action.data)
            is MarketAction.ClickOnTooltip -> handleBettingAction(action.tooltip)
            is MarketAction.ExpandMarkets -> updateExpandedState(action.expandedData)
            is MarketAction.SelectQuavoDex -> showQuavoDex(action.id)
            is MarketAction.SelectGroupMarket -> onMarketGroupSelected(action.selectorIds)
            is MarketAction.SlideMarket -> updateSlide(action.id, action.index)
            MarketAction.ClickOnSuspendedOdds -> showSuspendedTooltip()
        }
    }

    fun onSelectorAction(action: MarketGroupSelectorAction) {
        when (action) {
            is MarketGroupSelectorAction.DismissAction -> closeMarketSelector()
            is MarketGroupSelectorAction.MarketSelectedAction -> onMarketSelected(action.marketId)
        }
    }

    private fun updateSlide(marketId: Long, index: Int) {
        val currentStates = expandedStates.value ?: emptyList()
        val updatedStates = if (currentStates.any { it.first == marketId }) {
            currentStates.map { (id, slideIndex) ->
                if (id == marketId) {
                    Pair(marketId, index)
                } else {
                    Pair(id, slideIndex)
                }
            }
        } else {
            currentStates + Pair(marketId, index)
        }
        expandedStates.accept(updatedStates)
    }

    private fun showQuavoDex(marketId: Long) {
        val event = currentEvent ?: return
        val market = event.findMarket(marketId)
        val scorerGroups = event.scorerGroups
        if (market != null && scorerGroups != null) {
            if (scorerGroups.flatMap { it.players }.isNotEmpty()) {
                marketSelectorRelay.accept(
                    QuavoDexData(
                        event.scorerGroups,
                        market.content.selections.map { it.toScorerSelection() }
                    )
                )
                val selectorType = market.selectorType as MarketSelectorType.QuavoDex
                sendEffect(
                    MatchViewEffect.DisplayQuavoDexBottomSheet(
                        marketId,
                        market.name,
                        selectorType.maxSelections
                    )
                )
            }
        }
        matchAnalyticsManager.trackMultiChanceCta(
            MultiChanceCtaEvent(
                event.isLive,
                event.competition?.sport?.id ?: "",
                event.competition?.id,
                event.id,
                market?.code ?: ""
            )
        )
    }

    private fun onMarketGroupSelected(selectorIds: MarketSelectorIds) {
        val event = currentEvent ?: return
        val group = event.findMarketGroup(selectorIds) ?: return
        selectedContainer = group.toSelectorContainer()
        updateState {
            it.copy(
                marketSelector = marketSelectorBottomSheetConverter
                    .convert(group.toSelectorContainer(), selectedMarketInGroup(group))
                    .copy(isVisible = true)
            )
        }
    }

    private fun selectedMarketInGroup(group: MarketItem.Group): Long =
        selectedMarketGroups[group.id]
            ?: group.sections.firstOrNull()?.markets?.firstOrNull()?.id
            ?: -1L

    private fun toggleSelectionForBet(data: OddsClickData) {
        if (data.selectionId != 0L) {
            val event = currentEvent
            val sportId = currentEvent?.competition?.sport?.id ?: "0"
            val category = selectedMarketId ?: currentEvent?.categories?.firstOrNull()?.id
            val subCategoryId = data.subCategoryId?.takeIf { it.isNotEmpty() }
            val subCategoryIndex = currentEvent?.subCategories?.let { subCategories ->
                subCategories.indexOf(currentEvent?.subCategories?.firstOrNull { it.id == data.subCategoryId })
            }
            findSelection(
                event,
                data.marketId,
                data.selectionId,
                sportId,
                false,
                category,
                subCategoryId,
                subCategoryIndex.takeIf { it.orZero() >= 0 }
            ) { cartSelection ->
                toggleSelectionUseCase.toggleSelection(
                    cartSelection.toSelection(),
                    cartSelection.toGalsaVexAnalytics()
                )
                coinLocationUseCase.submit(
                    listOf(cartSelection.toSelection().id),
                    CoinPosition(data.coinLocation, appContext)
                )
            }
        }
    }

    fun onSelectionEvent(selectionEventRelay: Observable<SelectionEvent>) {
        val disposable = selectionEventRelay.subscribe { onSelectionEventInternal(it) }
        addDisposable(disposable)
    }

    private fun onSelectionEventInternal(selectionEvent: SelectionEvent) {
        val market = currentEvent?.findMarket(selectionEvent.marketId) ?: return
        val selection = market.content.selections.firstOrNull { it.id == selectionEvent.selectionId }
        if (selection?.status != SelectionStatus.SUSPENDED && !selection?.details?.isLocked.isTrue()) {
            val event = currentEvent
            val sportId = currentEvent?.competition?.sport?.id ?: "0"
            val subCategoryId = currentEvent?.subCategories
                ?.firstOrNull { it.id.toString() == selectedOutcomeId }
                ?.id
            val subCategoryIndex = currentEvent?.subCategories?.let { subCategories ->
                subCategories.indexOf(currentEvent?.subCategories?.firstOrNull { it.id == selectedOutcomeId })
            }
            findSelection(
                event,
                selectionEvent.marketId,
                selectionEvent.selectionId,
                sportId,
                true,
                selectedMarketId,
                subCategoryId,
                subCategoryIndex
            ) { cartSelection ->
                toggleSelectionUseCase.toggleSelection(
                    cartSelection.toSelection(),
                    cartSelection.toGalsaVexAnalytics()
                )
            }
        } else {
            val data = BasicMessageData(
                appContext.getString(MatchStrings.SUSPENDED_ODDS_TITLE),
                appContext.getString(MatchStrings.SUSPENDED_ODDS_MESSAGE),
                appContext.getString(MatchStrings.SUSPENDED_ODDS_BUTTON)
            )
            sendEffect(MatchViewEffect.DisplayMessage(TransientBasicMessage(data)))
        }
    }

    private fun handleBettingAction(action: BetAction) {
        when (action) {
            is BetAction.CashoutAction -> {
                matchAnalyticsManager.trackBetActionClick(BetActionType.CASHOUT)
                sendEffect(MatchViewEffect.GoToCashout)
            }

            is BetAction.BetSelectedAction -> {
                currentEvent?.let { event ->
                    findTooltip(event.flattenMarkets(), action.marketId)
                }?.let { tooltip ->
                    matchAnalyticsManager.trackMarketTooltipOpened(
                        MarketTooltipOpenEvent(
                            tooltip.marketId,
                            currentEvent?.competition?.sport?.id ?: "0"
                        )
                    )
                    sendEffect(MatchViewEffect.DisplayMarketDescriptionTooltip(tooltip.marketId, tooltip.description))
                }
            }

            is BetAction.MultiplusAction -> {
                matchAnalyticsManager.trackBetActionClick(BetActionType.MULTIPLUS)
                sendEffect(MatchViewEffect.GoToMultiplus)
            }

            is BetAction.NoOpAction -> sendEffect(MatchViewEffect.DisplayMyCombiTooltip)
        }
    }

    private fun trackMatchPage(event: EventDomain) {
        matchAnalyticsManager.trackMatchPageOpened(
            if (event.isLive) "LiveMatch" else "Match",
            event.competition?.sport?.name ?: "",
            event.competition?.name ?: "",
            event.name,
            event.id,
            event.startDate.toAnalyticsDate()
        )
    }

    private fun showSuspendedTooltip() {
        sendEffect(MatchViewEffect.DisplaySuspendedOddsTooltip)
    }

    private fun onMarketSelected(marketId: Long) {
        val container = selectedContainer ?: return
        updateState {
            it.copy(
                marketSelector = it.marketSelector.copy(
                    markets = marketSelectorBottomSheetConverter.convert(container, marketId).markets
                )
            )
        }
        val groups = selectedMarketGroups.toMutableMap()
        groups[container.id] = marketId
        markerGroupSelectionRelay.accept(groups)
        // Let the new selection show before the selector is hidden
        viewModelScope.launch {
            delay(300L)
            updateState { it.copy(marketSelector = it.marketSelector.copy(isVisible = false)) }
        }
    }

    private fun closeMarketSelector() {
        updateState { it.copy(marketSelector = it.marketSelector.copy(isVisible = false)) }
    }

    private fun updateExpandedState(expandedData: MarketExpandedData) {
        expandedMarketsRelay.accept(
            expandedMarkets.upsert(expandedData) {
                it.marketId == expandedData.marketId && it.sectionId == expandedData.sectionId
            }
        )
        if (!expandedData.isExpanded) {
            val market = state.value.items.asSequence()
                .filterIsInstance<MatchItem.Market>()
                .map { it.marketListItem }
                .filterIsInstance<MarketListItem.Market>()
                .filter { it.subCategoryId == selectedOutcomeId }
                .firstOrNull { it.id == expandedData.marketId }
            if (market != null) {
                jalveDorRelay.accept(ScrollEvent.ScrollTo(market.position))
            }
        }
    }

    private fun refreshMatch() {
        updateState {
            it.copy(
                items = emptyList(),
                subCategories = it.subCategories.copy(isVisible = false),
                hasItems = false,
                isLoading = true
            )
        }
        startMatchStream()
    }

    private fun selectCategoryInternal(tab: CategoryTab) {
        filterRelay.accept(tab.id)
    }

    private fun onCategorySelected(category: String) {
        if (category == "mycombi") {
            showMyCombiOrError()
        } else {
            selectedMarketId = category
            startMatchStream()
            browsingController.selectCategory(category)
            updateState { it.copy(isLoading = true) }
            matchAnalyticsManager.trackCategory(category, currentEvent?.competition?.sport?.id)
            jalveDorRelay.accept(ScrollEvent.ScrollTo(0))
        }
    }

    private fun showMyCombiOrError() {
        val effect = if (errorMessage?.isNotEmpty().isTrue()) {
            MatchViewEffect.DisplayDialog(
                AppMessageDialog(
                    AppMessageData(
                        title = appContext.getString(MatchStrings.MY_COMBI_ERROR_TITLE),
                        message = errorMessage,
                        buttons = MessageButtons.ONLY_NEGATIVE,
                        negativeButtonLabel = appContext.getString(MatchStrings.MY_COMBI_ERROR_BUTTON)
                    )
                )
            )
        } else {
            browsingController.selectCategory("mycombi")
            matchAnalyticsManager.trackMyCombiOpened()
            MatchViewEffect.DisplayMyCombi(eventId)
        }
        sendEffect(effect)
    }

    private fun selectSubCategoryInternal(subCategoryId: String) {
        searchRelay.accept(subCategoryId)
    }

    private fun onSubCategorySelected(subCategoryId: String) {
        val subCategory = currentEvent?.subCategories?.firstOrNull { it.id == subCategoryId } ?: return
        updateSelectedOutcome(subCategoryId)
        matchAnalyticsManager.trackSubCategory(
            selectedMarketId,
            subCategoryId,
            currentEvent?.subCategories?.indexOf(subCategory),
            currentEvent?.competition?.sport?.id
        )
        val header = state.value.items
            .filterIsInstance<MatchItem.Market>()
            .map { it.marketListItem }
            .filterIsInstance<MarketListItem.SubCategoryTitle>()
            .firstOrNull { it.subCategoryId == subCategoryId }
        if (header != null) {
            jalveDorRelay.accept(ScrollEvent.ScrollTo(header.position))
        }
    }

    private fun updateSelectedOutcome(outcomeId: String) {
        if (outcomeId != selectedOutcomeId) {
            browsingController.setOutcome(outcomeId)
            selectedOutcomeId = outcomeId
        }
    }

    private fun onBetAddedFromMarket(selectionId: Long, coinLocation: Long) {
        val event = currentEvent ?: return
        val sportId = currentEvent?.competition?.sport?.id ?: "0"
        findCalsaLorSelection(event, selectionId, sportId) { cartSelection ->
            toggleSelectionUseCase.toggleSelection(
                cartSelection.toSelection(),
                cartSelection.toGalsaVexAnalytics()
            )
            coinLocationUseCase.submit(
                listOf(cartSelection.toSelection().id),
                CoinPosition(coinLocation, appContext)
            )
        }
    }

    private fun addOutcomeToJalveDor(selectionId: Long, coinLocation: Long) {
        val cartSelection = bets.firstOrNull { it.selectionId == selectionId }
            ?.toCartSelection(selectionId)
            ?: return
        val selection = cartSelection.toSelection()
        toggleSelectionUseCase.toggleSelection(selection, cartSelection.toGalsaVexAnalytics())
        coinLocationUseCase.submit(listOf(selection.id), CoinPosition(coinLocation, appContext))
    }

    private fun addVelvaRoToJalveDor(velvaRoId: String, coinLocation: Long) {
        selectionSubscription?.dispose()
        selectionSubscription = getToggledSelectionsUseCase.observe()
            .take(1L)
            .subscribe { toggledIds -> toggleVelvaRo(coinLocation, velvaRoId, toggledIds) }
    }

    private fun toggleVelvaRo(coinLocation: Long, velvaRoId: String, toggledIds: List<String>) {
        // A selection already in the betting slip is left out, unless the whole combi is already there
        val filteredMyCombis = myCombis.map { myCombi ->
            myCombi.copy(
                selections = myCombi.selections.filter { selection ->
                    !toggledIds.contains(selection.id.toString()) ||
                        toggledIds.containsAll(myCombi.selections.map { it.id.toString() })
                }
            )
        }
        val cartSelections = filteredMyCombis.firstOrNull { it.id == velvaRoId }
            ?.toCartSelections(
                isVelvaRo = true,
                competitionName = currentEvent?.competition?.name,
                eventName = currentEvent?.name,
                sportId = currentEvent?.competition?.sport?.id ?: "",
                competitionId = currentEvent?.competition?.id
            )
            .orEmpty()
        val selections = cartSelections.map { it.toSelection() }
        val analytics = cartSelections.firstOrNull()?.toGalsaVexAnalytics()?.let { analytics ->
            val velvaRo = filteredMyCombis.firstOrNull { it.id == velvaRoId }
            analytics.copy(
                selectionIds = selections.map { it.id },
                odds = velvaRo?.let { oddsOf(it.odds) }
            )
        }
        toggleMyCombiUseCase.toggle(selections, analytics)
        coinLocationUseCase.submit(selections.map { it.id }, CoinPosition(coinLocation, appContext))
    }

    private fun getMyCombiErrorMessage(galsaVex: GalsaVex, event: EventDomain): String {
        val myCombi = galsaVex.myCombis.firstOrNull {
            it.status != MyCombiStatus.Valid && it.eventId == event.id.toString()
        }
        return (myCombi?.status as? MyCombiStatus.Error)?.message ?: ""
    }

    private fun handleError(e: Throwable) {
        if (e is LiveMatchClosedException) {
            updateState { showLiveMatchClosed(it) }
        }
    }

    private fun showLiveMatchClosed(viewState: MatchFragmentViewState) =
        viewState.copy(
            subCategories = viewState.subCategories.copy(isVisible = false),
            categories = viewState.categories.copy(isVisible = false),
            hasItems = false,
            displayState = DisplayState.Empty(MatchClosedEmptyState),
            isLoading = false
        )

    private fun canShowBanner(
        marketSelectorBottom: List<Any>
    ): Boolean {
        return currentEvent?.isLive.isTrue() && marketSelectorBottom.isNotEmpty()
    }

    private fun toChips(filters: List<ItemFilter>): List<ChipViewState> =
        filters.drop(1).map { filter ->
            filter as ItemFilterUi
            ChipViewState(
                id = filter.id,
                icon = filter.icon,
                label = filter.label,
                isSelected = filter.isSelected
            )
        }.toMutableList()

    @Suppress("UNCHECKED_CAST")
    private fun applyMatchContent(observableList: Array<Any>) {
        val event = observableList[0] as EventDomain
        val expandedMarkets = observableList[1] as List<MarketExpandedData>
        val marketGroupSelections = observableList[2] as Map<Long, Long>
        val betMode = observableList[3] as BetMode
        val selections = observableList[4] as List<BettingSelection>
        val selectedCategory = observableList[5] as String
        val selectedSubCategory = observableList[6] as String
        val toggledSelectionIds = observableList[7] as List<String>
        val slides = observableList[8] as List<Pair<Long, Int>>

        val selectionIds = (toggledSelectionIds + selections.map { it.id }).distinct()

        val isEditing = isEventInEdition(betMode, event.id.toString(), selections)
        val alriNor = event.hotMarkets.map { hotMarket ->
            calsaLorViewStateConverter.toViewState(
                hotMarket,
                getPreviousHotMarketUseCase(markets, hotMarket.selections.map { it.id }),
                toggledSelectionIds,
                isEditing
            )
        }

        val hasScorers = !event.scorerGroups?.flatMap { it.players }.isNullOrEmpty()
        val marketItems = eventMarketViewStateConverter.convert(
            event.subCategories,
            marketGroups,
            selectionIds,
            expandedMarkets,
            marketGroupSelections.values,
            isEventInEdition(betMode, event.id.toString(), selections),
            hasScorers,
            slides,
            meldaLioManager.marketSlider().isEnabled()
        )

        val tabs = event.categories.map { CategoryTab(it.id, it.name) }.toMutableList()
        val myCombiTab = CategoryTab("mycombi", getString(VelvaRoStrings.MY_COMBI_TAB), IconResources.MY_COMBI)
        tabs.insertIf(event.hasMyCombi && tabs.size > 1, myCombiTab, 0)
        val selectedTabIndex = tabs.indexOfFirst { it.id == selectedCategory }.takeIf { it >= 0 }
            ?: if (event.hasMyCombi) 1 else 0
        val tabsViewState = CategoryTabsViewState(
            tabs.toImmutableList(),
            selectedTabIndex,
            tabs.size > 1,
            event.hasMyCombi
        )

        val subCategories = event.subCategories
        val selectedSubCategoryItem = subCategories.firstOrNull { it.id == selectedSubCategory }
            ?: subCategories.firstOrNull()
        val selectedFilter = selectedSubCategoryItem?.let {
            ItemFilterUi(id = it.id.toString(), label = it.name ?: "", isSelected = true)
        }
        val hasSubCategories = subCategories.size > 1
        val subCategoryTitles = subCategories.takeIf { hasSubCategories }
            ?.map { MarketListItem.SubCategoryTitle(name = it.name ?: "", subCategoryId = it.id ?: "") }
            .orEmpty()

        // Each subcategory title is placed just before the markets of its subcategory
        val subCategoryMarkets = marketItems
            .filterIsInstance<MarketListItem.Market>()
            .groupBy { it.subCategoryId }
            .flatMap { (subCategoryId, subCategoryMarketItems) ->
                subCategoryTitles.filter { it.subCategoryId == subCategoryId } + subCategoryMarketItems
            }

        val chips = if (hasSubCategories) {
            toChips(buildSubCategoryFilters(event, selectedFilter ?: AllFilter(isSelected = true))).map { chip ->
                ChipViewState(
                    id = chip.id,
                    label = chip.label,
                    isSelected = chip.id == selectedFilter?.id
                )
            }
        } else {
            emptyList()
        }
        val selectedChipIndex = chips.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
        val subCategoriesViewState = SubCategoryChipsViewState(chips, hasSubCategories, selectedChipIndex)

        val peltaRix = event.peltaRix.take(10).map { boostedOdd ->
            val previous = bets.firstOrNull { it.selectionId == boostedOdd.selectionId }
            peltaRixViewStateConverter.convert(
                previous?.odds,
                boostedOdd,
                selectionIds.contains(boostedOdd.selectionId.toString())
            )
        }.filterIsInstance<PeltaRixItem.Displayed>()
        val peltaRixItem = MatchItem.PeltaRix(peltaRix)

        val topMyCombis = event.topMyCombis.mapIndexed { index, velvaRo ->
            val previous = myCombis.firstOrNull { it.id == velvaRo.id }
            velvaRoViewStateConverter.convert(
                velvaRo,
                previous?.odds,
                index,
                isEventInEdition(betMode, velvaRo.eventId.toString(), selections),
                selectionIds.containsAll(velvaRo.selections.map { it.id.toString() }),
                true
            )
        }
        val topMyCombisItem = MatchItem.TopMyCombis(topMyCombis, topMyCombis.size > 1)

        markets = event.hotMarkets
        bets = event.peltaRix
        myCombis = event.topMyCombis
        marketGroups = event.flattenMarkets()

        val peltaRixCount = if (marketItems.isNotEmpty() && peltaRixItem.items.isNotEmpty()) 1 else 0
        val showTopMyCombis = marketItems.isNotEmpty() && topMyCombisItem.items.isNotEmpty()

        val uniqueItems = subCategoryMarkets.distinctBy { item ->
            when (item) {
                is MarketListItem.Market -> "${item.id}-${item.subCategoryId}"
                is MarketListItem.SubCategoryTitle -> item.subCategoryId
            }
        }

        val items = uniqueItems.map<MarketListItem, MatchItem> { MatchItem.Market(it) }
            .toMutableList()
            .insertIf(peltaRixCount != 0, peltaRixItem, 1)
            .insertIf(showTopMyCombis, topMyCombisItem, peltaRixCount + 1)

        val allItems = emptyList<MatchItem>()
            .plusIf(canShowBanner(alriNor), MatchItem.AlriNor(alriNor, alriNor.size > 1)) + items

        // Market items carry their position in the final list
        val positionedItems = allItems.mapIndexed { index, item ->
            when (item) {
                is MatchItem.PeltaRix, is MatchItem.AlriNor, is MatchItem.TopMyCombis -> item
                is MatchItem.Market -> item.copy(
                    marketListItem = when (val marketListItem = item.marketListItem) {
                        is MarketListItem.Market -> when (marketListItem) {
                            is MarketListItem.Market.Default -> marketListItem.copy(position = index)
                            is MarketListItem.Market.Grouped -> marketListItem.copy(position = index)
                            is MarketListItem.Market.Slider -> marketListItem.copy(position = index)
                        }

                        is MarketListItem.SubCategoryTitle -> marketListItem.copy(position = index)
                    }
                )
            }
        }

        updateState { matchFragmentViewState ->
            val displayState = if (allItems.isEmpty()) {
                DisplayState.Empty(
                    if (event.categories.isNotEmpty()) {
                        CategoryEmptyState
                    } else if (event.isBettable && event.isLive) {
                        LiveEmptyState
                    } else {
                        NoMarketsEmptyState
                    }
                )
            } else {
                DisplayState.Content
            }
            matchFragmentViewState.copy(
                items = positionedItems,
                subCategories = subCategoriesViewState,
                categories = tabsViewState,
                hasItems = allItems.isNotEmpty(),
                displayState = displayState,
                isLoading = false
            )
        }
        if (event.isLive) {
            grantFastAlriTorPermissionUseCase(true)
        }
    }

    companion object {
        fun createArgs(eventId: Long): Bundle = bundleOf("eventId" to eventId)
    }

    interface MatchScreen : BaseEntryPoint
}
