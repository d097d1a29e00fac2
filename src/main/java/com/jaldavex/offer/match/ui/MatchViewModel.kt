/*
 * Turns one match, identified by the eventId saved in state, into the match page's screen state,
 * and handles the page's clicks. A coroutine collects the match into matchRelay. On each start, a
 * combineLatest over that relay, the local UI relays (expanded markets, market-group choices,
 * slider positions) and outside streams (bet mode, edited-bet updates, category, subcategory,
 * toggled selection ids) rebuilds the item list, tabs and chips in applyMatchContent. Actions
 * toggle selections through the slip use cases, send one-shot effects, or write to relays, which
 * starts a rebuild again. Create starts the stream and one-time screen tracking. Start subscribes
 * the pipelines until stop, and stop records the category and ends fast bet and the APDEX measure.
 */
package com.jaldavex.offer.match.ui

import analytics10.MarketTooltipOpenEvent
import analytics10.MultiChanceCtaEvent
import app.matchheader.MarketLogo
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import welnodex.BetAction
import app.jalvedor.mapping.toFilterOptions
import app.jalvedor.mapping.emitCalsaLor
import app.jalvedor.mapping.notifySelectedOutcome
import app.jalvedor.mapping.toViewModel
import selectionmapping.toBetSelection
import app.jalvedor.mapping.toPlacedBet
import betmode.isEventInEdition
import popularselection.toBetSelections
import betting4.GalsaVex
import betting4.MyCombiStatus
import betting4.ofDouble
import betting4.Selection as BettingSelection
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import betting.slip.GalsaVexUpdates
import betting.slip.GalsaVexStreamSource
import betting.slip.SelectionCoinSubmitter
import app.match2.CoinLocation
import androidx.compose.ui.unit.IntOffset
import betting.slip.SelectionIdsUseCase
import app.betting.selection.Selection
import app.peltarix.ui.PeltaRixItem
import app.peltarix.ui.PeltaRixItemMapper
import app.tabs.CategoryTabViewState
import app.tabs.TabsViewState
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorAction as MarketGroupSelectorAction
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorContainer
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.tactics.chips.ChipViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import betting2.Visibility
import app.message.dialog.AppMessageDialog
import betmode.BetMode
import pelmevo.PelmeVoRepository
import app.betting2.FastBetToggle
import id.MeldaLioRelays
import filter.AllFilter
import filter.ItemFilter
import filter.ItemFilterUi
import app.alrinor.CalsaLorViewStateMapper
import hotmarket.GetPreviousHotMarketUseCase
import app.bet.CalsaLor as HotMarket
import icons.IconResources
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import jalvedor.model.MarketGroup
import jalvedor.model.TicketStatus
import jalvedor.model.QuavoDexData
import jalvedor.model.SelectionStatus
import jalvedor.model.buildSelectionView as toScorerSelection
import app.markets.GroupMarketSelectorIds
import app.markets.OddsClickData
import app.markets.findTooltip
import app.market.ui.SubCategoryViewStateMapper
import app.market.ui.MarketAction
import app.market.ui.MarketListItem
import app.analytics.matchpage.MatchPageAnalytics
import app.analytics.AnalyticsEventName
import app.event.EventDomain
import app.event.flattenMarkets
import matchitem.CategoryEmptyState
import matchitem.LiveEmptyState
import matchitem.MatchClosedEmptyState
import app.dalsavo.ItemState
import matchitem.NoMarketsEmptyState
import matchresources.MatchStrings
import match.event.flow.MatchEventFilteredFlowSource
import com.jaldavex.sdk.layout.ButtonWidthFormat
import velvaro.VelvaRo
import quavodex.SelectionEvent
import belmevel.MarketExpandedData
import separator.ScrollEvent
import chips.ChipsGroupViewState
import app.platform.SystemWrapper
import velvaro.VelvaRoStrings
import velvaro.ui.VelvaRoViewStateConverter
import basicdialog.TransientBasicMessage
import app.extensions.insertConditionally
import com.jaldavex.sdk.extension.isTrue
import extensions.orZero
import app.extensions.appendIf
import java.util.concurrent.TimeUnit
import app.extensions.replaceFirstMatch
import app.layout.fromPacked
import app.layout.insetByDimension
import selectionmapping.toAnalytics
import selectionmapping.toSelection
import utils.withSchedulers

/**
 * Built through ViewModelFactoryProvider with a SavedStateHandle that must hold the "eventId" long
 * written by createArgs. The initial screen state is an empty MatchFragmentViewState, until the
 * first rebuild or error replaces it.
 */
class MatchViewModel(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val eventMarketViewStateConverter: SubCategoryViewStateMapper,
    private val pelmeVoRepository: PelmeVoRepository,
    private val browsingController: MatchCategoryState,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val getGalsaVexUseCase: GalsaVexStreamSource,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val velvaRoViewStateConverter: VelvaRoViewStateConverter,
    private val peltaRixViewStateConverter: PeltaRixItemMapper,
    private val calsaLorViewStateConverter: CalsaLorViewStateMapper,
    private val meldaLioManager: MeldaLioRelays,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val toggleMyCombiUseCase: GalsaVexSelectionsToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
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
) : LifecycleHookViewModel<MatchFragmentViewState, EvtaVioEvent>(
    appContext,
    MatchFragmentViewState()
) {
    // Set by onMarketGroupSelected and read by onMarketSelected, which does nothing while this is
    // still null.
    private var selectedContainer: MarketGroupSelectorContainer? = null
    // One-shot read of the toggled selection ids for a combi click; it is disposed before being
    // replaced and again in onDestroyHook.
    private var selectionSubscription: Disposable? = null
    // The running match collection; startMatchStream cancels it before launching a new one, so
    // only one collector feeds the relays.
    private var streamJob: Job? = null
    // Holds the category id from the last non-"mycombi" tab choice. It is the filter for
    // observeFilteredEvents, the category in selection analytics, and what onStopHook stores; it
    // is null until a tab is chosen.
    private var selectedMarketId: String? = null
    // Latest my-combi error text for this match, kept current by the start-time combineLatest; an
    // empty string means no error, and showMyCombiOrError only shows a dialog when it is
    // non-empty.
    private var errorMessage: String? = null
    // Current subcategory id, changed only through updateSelectedOutcome; it narrows the collapse
    // scroll lookup and picks the subcategory for selection events.
    private var selectedOutcomeId: String? = null

    // The !! makes construction fail when the key is absent; createArgs writes this same key.
    private val eventId: Long = savedStateHandle.get<Long>("eventId")!!

    // Fed the same events as matchRelay, but read only once, for screen tracking in onCreateHook.
    private val eventStateRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()
    private var matchRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()

    // Null until the first event arrives, so most click handlers return early before then.
    private val currentEvent: EventDomain?
        get() = matchRelay.value

    // Seeded with an empty list so the content combineLatest does not wait on it; the getter's !!
    // leans on that seed.
    private val expandedMarketsRelay = BehaviorRelay.createDefault<List<MarketExpandedData>>(emptyList())
    private val expandedMarkets: List<MarketExpandedData>
        get() = expandedMarketsRelay.value!!

    // Maps a market group id to the market chosen in its selector; onMarketSelected writes it and
    // each write triggers a rebuild.
    private val markerGroupSelectionRelay = BehaviorRelay.createDefault<Map<Long, Long>>(emptyMap())
    private val selectedMarketGroups: Map<Long, Long>
        get() = markerGroupSelectionRelay.value!!

    // showQuavoDex pushes here before opening the sheet; as a BehaviorRelay it replays the last
    // data to a late subscriber.
    private val marketSelectorRelay: BehaviorRelay<QuavoDexData> = BehaviorRelay.create()
    val selectorEvents: Observable<QuavoDexData> = marketSelectorRelay

    // Category ids from tab clicks; onStartHook subscribes through distinctUntilChanged, so
    // clicking the same tab twice in a row runs onCategorySelected once per start.
    private var filterRelay = PublishRelay.create<String>()
    // Subcategory ids; being a BehaviorRelay, each new subscription in onStartHook replays the
    // last id into onSubCategorySelected.
    private var searchRelay: BehaviorRelay<String> = BehaviorRelay.create()

    // These four caches are overwritten at the end of every applyMatchContent. Earlier in the same
    // pass, hot markets, boosted odds and combis are read from them as the previous event's values
    // for comparison. Click handlers also read them as the latest shown data.
    private var markets: List<HotMarket> = emptyList()
    private var bets: List<Selection> = emptyList()
    private var myCombis: List<VelvaRo> = emptyList()
    private var marketGroups: List<MarketGroup> = emptyList()

    // Pairs of market id and slider index, seeded empty; updateSlide replaces or appends entries,
    // and each change triggers a rebuild.
    private val expandedStates: BehaviorRelay<List<Pair<Long, Int>>> = BehaviorRelay.createDefault(emptyList())

    // Scroll requests for the list; a PublishRelay keeps nothing, so requests sent with no
    // subscriber are dropped.
    private val jalveDorRelay: PublishRelay<ScrollEvent> = PublishRelay.create()
    val jalveDorEvents: Observable<ScrollEvent> = jalveDorRelay

    // The browsing state is reset on every resume, before onStopHook later records the category
    // again.
    override fun onResumeHook() {
        browsingController.reset()
    }

    // Other subscriptions and jobs are bound to lifecycle helpers; this one is held in a field, so
    // it is disposed here.
    override fun onDestroyHook() {
        selectionSubscription?.dispose()
    }

    override fun onCreateHook() {
        startMatchStream()

        // The match page is tracked once, on the first event received
        val trackingDisposable = eventStateRelay.withSchedulers()
            .firstOrError()
            .subscribe { trackMatchPage(it) }
        // firstOrError completes after one event; if no event arrives before destroy, no screen
        // view is tracked.
        trackingDisposable.addDestroyDisposable()
    }

    override fun onStartHook() {
        // Starts the MATCH APDEX measure on each start; a ScreenRendered action adds the render
        // time and onStopHook removes the measure.
        startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())

        // Emits only after both the slip stream and the match have emitted once, then recomputes
        // errorMessage on any change of either.
        val errorDisposable = Observable.combineLatest(
            getGalsaVexUseCase(),
            matchRelay,
            BiFunction<GalsaVex, EventDomain, String> { galsaVex, event ->
                getMyCombiErrorMessage(galsaVex, event)
            }
        ).subscribe { errorMessage = it }
        errorDisposable.addStopDisposable()

        // Subscribed per start, so the distinct filter starts fresh and the first category after a
        // restart always passes.
        val categoryDisposable = filterRelay.distinctUntilChanged()
            .subscribe { onCategorySelected(it) }
        categoryDisposable.addStopDisposable()

        val subCategoryDisposable = searchRelay.subscribe { onSubCategorySelected(it) }
        subCategoryDisposable.addStopDisposable()

        // The order of this list is the index order that applyMatchContent casts by (0 = match … 8
        // = slider states); reordering or adding a source must change those casts too.
        val sources = listOf(
            matchRelay,
            expandedMarketsRelay,
            markerGroupSelectionRelay,
            pelmeVoRepository.observeBetMode(),
            getSelectionsFromEditedBetUseCase.observeUpdates(),
            browsingController.categoryStream,
            browsingController.subCategoryStream,
            getToggledSelectionsUseCase.observeSelectionIds(),
            expandedStates
        )
        // combineLatest emits nothing until all nine sources have emitted. The three seeded relays
        // emit at once, so the first rebuild waits mainly for the first match event. After that,
        // any single change rebuilds the whole list.
        val contentDisposable = Observable.combineLatest(
            sources,
            Function<Array<Any>, Array<Any>> { observableList -> observableList }
        )
            .observeOn(Schedulers.computation())
            .map { applyMatchContent(it) }
            .subscribe()
        contentDisposable.addStopDisposable()
    }

    override fun onStopHook() {
        // Persists the chosen category into the browsing state, using "undefined" when no tab was
        // picked this session.
        browsingController.selectCategory(selectedMarketId ?: "undefined")
        // Fast bet is switched off while stopped; applyMatchContent switches it back on for a live
        // match.
        grantFastAlriTorPermissionUseCase.setFastBetEnabled(false)
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.MATCH)
    }

    private fun startMatchStream() {
        // Cancelling first means a category change or refresh never leaves two collectors writing
        // to the relays.
        streamJob?.cancel()
        streamJob = trackDestroy(
            viewModelScope.launch {
                // The current category id is passed as the filter, so onCategorySelected must
                // restart this stream after changing it.
                getMatchWithNotificationUseCase.observeFilteredEvents(eventId, selectedMarketId)
                    .catch { handleError(it) }
                    .collect { result ->
                        result.onSuccess { event ->
                            matchRelay.accept(event)
                            // matchRelay drives content and error messages; eventStateRelay only
                            // serves the first-event tracking.
                            eventStateRelay.accept(event)
                        }.onFailure { handleError(it) }
                    }
            }
        )
    }

    // Entry point for screen actions; each branch either writes a relay, toggles a selection,
    // sends an effect, or records the render time.
    fun onAction(action: MatchEvent) {
        when (action) {
            is MatchEvent.Refresh -> refreshMatch()
            is MatchEvent.SelectCategory -> selectCategoryInternal(action.tab)
            is MatchEvent.SelectSubCategory -> selectSubCategoryInternal(action.id)
            is MatchEvent.UpdateSubCategory -> updateSelectedOutcome(action.id)
            is MatchEvent.ClickOnPeltaRix -> addOutcomeToJalveDor(action.selectionId, action.coinLocation)
            is MatchEvent.ClickOnCalsaLor -> onBetAddedFromMarket(action.selectionId, action.coinLocation)
            is MatchEvent.ClickOnSuspendedOdds -> showSuspendedTooltip()
            is MatchEvent.ClickOnVelvaRo -> addVelvaRoToJalveDor(action.velvaRoId, action.coinLocation)
            is MatchEvent.ClickOnEmptyViewButton -> navigateBack()
            is MatchEvent.ScreenRendered -> stopApdexMeasureUseCase.add(AnalyticsEventName.MATCH, action.timestamp)
        }
    }

    // Sent by the empty view's button.
    private fun navigateBack() {
        sendEffect(EvtaVioEvent.GoToAllBets)
    }

    // Entry point for actions coming from market cards in the list.
    fun onMarketSelectorAction(action: MarketAction) {
        when (action) {
            is MarketAction.ClickOnOdds -> toggleSelectionForBet(action.data)
            is MarketAction.ClickOnTooltip -> handleBettingAction(action.tooltip)
            is MarketAction.ExpandMarkets -> updateExpandedState(action.expandedData)
            is MarketAction.SelectQuavoDex -> showQuavoDex(action.id)
            is MarketAction.SelectGroupMarket -> onMarketGroupSelected(action.selectorIds)
            is MarketAction.SlideMarket -> updateSlide(action.id, action.index)
            // ClickOnSuspendedOdds is an object, so it is matched by equality instead of a type
            // check.
            MarketAction.ClickOnSuspendedOdds -> showSuspendedTooltip()
        }
    }

    // Entry point for the market-group selector sheet.
    fun onSelectorAction(action: MarketGroupSelectorAction) {
        when (action) {
            is MarketGroupSelectorAction.DismissAction -> closeMarketSelector()
            is MarketGroupSelectorAction.MarketSelectedAction -> onMarketSelected(action.marketId)
        }
    }

    // Example: with states [(5,0),(7,2)], updateSlide(7,3) gives [(5,0),(7,3)], and
    // updateSlide(9,1) gives [(5,0),(7,2),(9,1)]. Accepting the new list triggers a rebuild.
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

    // The sheet opens only when the market is found, contestants exist and at least one group has
    // players. The analytics call below runs whenever an event is present, with an empty category
    // when the market is not found.
    private fun showQuavoDex(marketId: Long) {
        val event = currentEvent ?: return
        val market = event.findSelection(marketId)
        val scorerGroups = event.contestants
        if (market != null && scorerGroups != null) {
            if (scorerGroups.flatMap { it.players }.isNotEmpty()) {
                marketSelectorRelay.accept(
                    QuavoDexData(
                        scorerGroups,
                        market.rowSelectionsLayout.selections.map { it.toScorerSelection() }
                    )
                )
                // The count shown in the sheet title comes from the market's selector type read as
                // SelectionStatus.OpenStatus.
                val selectorType = market.marketSelectorType as SelectionStatus.OpenStatus
                sendEffect(
                    EvtaVioEvent.DisplayQuavoDexBottomSheet(
                        marketId,
                        market.formattedName,
                        selectorType.count
                    )
                )
            }
        }
        // Tracked even when the sheet was not opened.
        matchAnalyticsManager.trackMultiChanceCta(
            MultiChanceCtaEvent(
                event.isLive,
                event.eventCompetition?.sport?.id ?: "",
                event.eventCompetition?.id,
                event.eventId,
                market?.marketTypeCategory ?: ""
            )
        )
    }

    // The group's container is kept in selectedContainer so the later onMarketSelected can remap
    // the sheet. The sheet opens with the group's current market highlighted.
    private fun onMarketGroupSelected(selectorIds: GroupMarketSelectorIds) {
        val event = currentEvent ?: return
        val group = event.findMarket(selectorIds) ?: return
        selectedContainer = group.toSelectorContainer()
        updateState {
            it.copy(
                marketSelectorBottomSheetViewState = marketSelectorBottomSheetConverter
                    .map(group.toSelectorContainer(), selectedMarketInGroup(group))
                    .copy(showBottomSheet = true)
            )
        }
    }

    // Falls back from the stored choice to the first market of the first container, then to -1L.
    // Example: with no stored choice and containers [[11,12]], this gives 11.
    private fun selectedMarketInGroup(group: MarketGroup.Tabs): Long =
        selectedMarketGroups[group.id]
            ?: group.marketContainers.firstOrNull()?.markets?.firstOrNull()?.id
            ?: -1L

    // A marketSelectionId of 0 is ignored. The category falls back to the event's first category
    // id, and an empty subcategory id becomes null.
    private fun toggleSelectionForBet(data: OddsClickData) {
        if (data.marketSelectionId != 0L) {
            val event = currentEvent
            val sportId = currentEvent?.eventCompetition?.sport?.id ?: "0"
            val category = selectedMarketId ?: currentEvent?.categories?.firstOrNull()?.id
            val subCategoryId = data.subCategoryId?.takeIf { it.isNotEmpty() }
            // indexOf gives -1 when no subcategory matches; the takeIf below turns -1 into null.
            // Example: subcategories [a,b] with id "b" give 1, and id "c" gives null.
            val subCategoryIndex = currentEvent?.subCategories?.let { subCategories ->
                subCategories.indexOf(currentEvent?.subCategories?.firstOrNull { it.id == data.subCategoryId })
            }
            // The false flag and the callback mark the market-card path. The callback toggles the
            // selection in the slip, then reports the coin start point from the odd view's packed
            // position, inset by a dimension.
            notifySelectedOutcome(
                event,
                data.parentId,
                data.marketSelectionId,
                sportId,
                false,
                category,
                subCategoryId,
                subCategoryIndex.takeIf { it.orZero() >= 0 }
            ) { cartSelection ->
                toggleSelectionUseCase.toggleSelection(
                    cartSelection.toPlacedBet(),
                    cartSelection.toViewModel()
                )
                coinLocationUseCase(
                    listOf(cartSelection.toPlacedBet().id),
                    data.oddViewPos.insetByDimension(appContext).fromPacked()
                )
            }
        }
    }

    // Each call adds a separate subscription under addDisposable, so every event is handled once
    // per call made.
    fun onSelectionEvent(selectionEventRelay: Observable<SelectionEvent>) {
        val disposable = selectionEventRelay.subscribe { onSelectionEventInternal(it) }
        addDisposable(disposable)
    }

    // The selection is looked up only inside the market from the current event; a market missing
    // from the event ends the handler.
    private fun onSelectionEventInternal(selectionEvent: SelectionEvent) {
        val market = currentEvent?.findSelection(selectionEvent.marketId) ?: return
        val selection = market.rowSelectionsLayout.selections.firstOrNull { it.oddsSelectionId == selectionEvent.selectionId }
        // When the selection itself is not found, both checks pass and the outcome is still
        // notified; only a found selection that is suspended, or whose odds are suspended, gets
        // the error tooltip.
        if (selection?.status != TicketStatus.SUSPENDED && !selection?.oddsSelection?.isSuspended.isTrue()) {
            val event = currentEvent
            val sportId = currentEvent?.eventCompetition?.sport?.id ?: "0"
            // The subcategory id is matched through toString, while the index below compares ids
            // directly; when nothing matches, indexOf's -1 is passed on as is.
            val subCategoryId = currentEvent?.subCategories
                ?.firstOrNull { it.id.toString() == selectedOutcomeId }
                ?.id
            val subCategoryIndex = currentEvent?.subCategories?.let { subCategories ->
                subCategories.indexOf(currentEvent?.subCategories?.firstOrNull { it.id == selectedOutcomeId })
            }
            // Flag true, the stored category and no coin location mark this sheet path, unlike
            // toggleSelectionForBet.
            notifySelectedOutcome(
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
                    cartSelection.toPlacedBet(),
                    cartSelection.toViewModel()
                )
            }
        } else {
            // The suspended-odds title, message and button texts are built into a transient
            // message for the tooltip effect.
            val data = BasicMessageData(
                appContext.getString(MatchStrings.SUSPENDED_ODDS_TITLE),
                appContext.getString(MatchStrings.SUSPENDED_ODDS_MESSAGE),
                appContext.getString(MatchStrings.SUSPENDED_ODDS_BUTTON)
            )
            sendEffect(EvtaVioEvent.DisplayQuavoDexErrorTooltip(TransientBasicMessage(data)))
        }
    }

    // Each tooltip kind maps to one effect; cashout and multiplus are also tracked as market
    // logos.
    private fun handleBettingAction(action: BetAction) {
        when (action) {
            is BetAction.CashoutAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.CASHOUT)
                sendEffect(EvtaVioEvent.DisplayCashoutTooltip)
            }

            is BetAction.BetSelectedAction -> {
                // The tooltip is searched across all flattened market groups; if none matches,
                // nothing is tracked or shown.
                currentEvent?.let { event ->
                    event.flattenMarkets().findTooltip(action.marketId)
                }?.let { tooltip ->
                    matchAnalyticsManager.trackMarketTooltipOpened(
                        MarketTooltipOpenEvent(
                            tooltip.marketId,
                            currentEvent?.eventCompetition?.sport?.id ?: "0"
                        )
                    )
                    sendEffect(EvtaVioEvent.DisplayMarketDescriptionTooltip(tooltip.marketId, tooltip.marketName))
                }
            }

            is BetAction.MultiplusAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.MULTIPLUS)
                sendEffect(EvtaVioEvent.DisplayMultiplusTooltip)
            }

            is BetAction.NoOpAction -> sendEffect(EvtaVioEvent.DisplayMyCombiTooltip)
        }
    }

    // The last argument is whole days until kick-off, truncated toward zero. Example: 36 hours
    // ahead gives 1, 10 hours ago gives 0, and 30 hours ago gives -1.
    private fun trackMatchPage(event: EventDomain) {
        matchAnalyticsManager.trackScreenView(
            if (event.isLive) "LiveMatch" else "Match",
            event.eventCompetition?.sport?.name ?: "",
            event.eventCompetition?.name ?: "",
            event.eventName,
            event.eventId,
            TimeUnit.MILLISECONDS.toDays(event.date.time - systemWrapper.currentTimeMillis())
        )
    }

    private fun showSuspendedTooltip() {
        sendEffect(EvtaVioEvent.DisplaySuspendedOddsTooltip)
    }

    // The sheet is remapped with the new market while keeping its visibility. The choice is stored
    // under the container id, which triggers a rebuild. A 300 ms coroutine then hides the sheet.
    private fun onMarketSelected(marketId: Long) {
        val container = selectedContainer ?: return
        updateState {
            it.copy(
                marketSelectorBottomSheetViewState = marketSelectorBottomSheetConverter.map(container, marketId)
                    .copy(showBottomSheet = it.marketSelectorBottomSheetViewState.showBottomSheet)
            )
        }
        val groups = selectedMarketGroups.toMutableMap()
        groups[container.id] = marketId
        markerGroupSelectionRelay.accept(groups)
        // Let the new selection show before the selector is hidden
        viewModelScope.launch {
            delay(300L)
            updateState { it.copy(marketSelectorBottomSheetViewState = it.marketSelectorBottomSheetViewState.copy(showBottomSheet = false)) }
        }
    }

    // Only hides the sheet; the stored group choices stay.
    private fun closeMarketSelector() {
        updateState { it.copy(marketSelectorBottomSheetViewState = it.marketSelectorBottomSheetViewState.copy(showBottomSheet = false)) }
    }

    // The entry with the same id and type is replaced in the expanded list, which triggers a
    // rebuild.
    private fun updateExpandedState(expandedData: MarketExpandedData) {
        expandedMarketsRelay.accept(
            expandedMarkets.replaceFirstMatch(expandedData) {
                it.id == expandedData.id && it.type == expandedData.type
            }
        )
        // On collapse, the list scrolls to that market's position. The lookup reads the current
        // state, built before this toggle's rebuild, and only matches markets in
        // selectedOutcomeId.
        if (!expandedData.isExpand) {
            val market = currentState.items.asSequence()
                .filterIsInstance<ItemState.MarketItemState>()
                .map { it.viewState }
                .filterIsInstance<MarketListItem.MarketListItemContent>()
                .filter { it.subCategoryId == selectedOutcomeId }
                .firstOrNull { it.id == expandedData.id }
            if (market != null) {
                jalveDorRelay.accept(ScrollEvent.ScrollTo(market.position))
            }
        }
    }

    // The list is cleared and the refresh indicator shown until the restarted stream rebuilds the
    // content or handleError hides the indicator.
    private fun refreshMatch() {
        updateState {
            it.copy(
                items = emptyList(),
                chipsGroupViewState = it.chipsGroupViewState.copy(isVisible = false),
                marketListVisible = false,
                refreshIsVisible = true
            )
        }
        startMatchStream()
    }

    // Routed through filterRelay so the distinct filter in onStartHook applies.
    private fun selectCategoryInternal(tab: CategoryTabViewState) {
        filterRelay.accept(tab.id)
    }

    // "mycombi" is the id of the extra tab built in applyMatchContent; it opens the combi page or
    // an error and leaves selectedMarketId unchanged.
    private fun onCategorySelected(category: String) {
        if (category == "mycombi") {
            showMyCombiOrError()
        } else {
            selectedMarketId = category
            // Other ids restart the filtered stream, record the category, show the refresh
            // indicator, track it and scroll to the top.
            startMatchStream()
            browsingController.selectCategory(category)
            updateState { it.copy(refreshIsVisible = true) }
            matchAnalyticsManager.trackCategory(category, currentEvent?.eventCompetition?.sport?.id)
            jalveDorRelay.accept(ScrollEvent.ScrollTo(0))
        }
    }

    // A non-empty errorMessage gives an error dialog; otherwise the "mycombi" category is recorded
    // and the combi page is opened for this event.
    private fun showMyCombiOrError() {
        val effect = if (errorMessage?.isNotEmpty().isTrue()) {
            MatchViewEffect.DisplayDialog(
                AppMessageDialog.newInstance(
                    AppMessageData(
                        title = appContext.getString(MatchStrings.MY_COMBI_ERROR_TITLE),
                        message = errorMessage,
                        buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE,
                        negativeBtnText = appContext.getString(MatchStrings.MY_COMBI_ERROR_BUTTON)
                    )
                )
            )
        } else {
            browsingController.selectCategory("mycombi")
            matchAnalyticsManager.trackMatchPageOpened()
            EvtaVioEvent.DisplayPellaDex(eventId)
        }
        sendEffect(effect)
    }

    // Routed through searchRelay, which replays the last id on each start.
    private fun selectSubCategoryInternal(subCategoryId: String) {
        searchRelay.accept(subCategoryId)
    }

    // Ids not among the current event's subcategories are ignored. After tracking, the list
    // scrolls to that subcategory's title, which exists only when there is more than one
    // subcategory.
    private fun onSubCategorySelected(subCategoryId: String) {
        val subCategory = currentEvent?.subCategories?.firstOrNull { it.id == subCategoryId } ?: return
        updateSelectedOutcome(subCategoryId)
        matchAnalyticsManager.trackSubCategory(
            selectedMarketId,
            subCategoryId,
            currentEvent?.subCategories?.indexOf(subCategory),
            currentEvent?.eventCompetition?.sport?.id
        )
        val header = currentState.items
            .filterIsInstance<ItemState.MarketItemState>()
            .map { it.viewState }
            .filterIsInstance<MarketListItem.SubCategory>()
            .firstOrNull { it.subCategoryId == subCategoryId }
        if (header != null) {
            jalveDorRelay.accept(ScrollEvent.ScrollTo(header.position))
        }
    }

    // Also reached directly by UpdateSubCategory, which skips analytics and scrolling; repeating
    // the current id does nothing.
    private fun updateSelectedOutcome(outcomeId: String) {
        if (outcomeId != selectedOutcomeId) {
            browsingController.selectSubCategory(outcomeId)
            selectedOutcomeId = outcomeId
        }
    }

    // A hot-market click: emitCalsaLor builds the cart selection from the event, and the callback
    // toggles it and reports the coin start point.
    private fun onBetAddedFromMarket(selectionId: Long, coinLocation: IntOffset) {
        val event = currentEvent ?: return
        val sportId = currentEvent?.eventCompetition?.sport?.id ?: "0"
        emitCalsaLor(event, selectionId, sportId) { cartSelection ->
            toggleSelectionUseCase.toggleSelection(
                cartSelection.toPlacedBet(),
                cartSelection.toViewModel()
            )
            coinLocationUseCase(
                listOf(cartSelection.toPlacedBet().id),
                CoinLocation(coinLocation.x, coinLocation.y)
            )
        }
    }

    // Reads the boosted odds cached by the last rebuild; an id not found there is ignored.
    private fun addOutcomeToJalveDor(selectionId: Long, coinLocation: IntOffset) {
        val cartSelection = bets.firstOrNull { it.selectionId == selectionId }
            ?.toBetSelection(selectionId)
            ?: return
        val selection = cartSelection.toSelection()
        toggleSelectionUseCase.toggleSelection(selection, cartSelection.toAnalytics())
        coinLocationUseCase(listOf(selection.id), CoinLocation(coinLocation.x, coinLocation.y))
    }

    // Reads the toggled ids once; any pending earlier read is disposed so only the latest combi
    // click is acted on.
    private fun addVelvaRoToJalveDor(velvaRoId: String, coinLocation: IntOffset) {
        selectionSubscription?.dispose()
        selectionSubscription = getToggledSelectionsUseCase.observeSelectionIds()
            .take(1L)
            .subscribe { toggledIds -> toggleVelvaRo(coinLocation, velvaRoId, toggledIds) }
    }

    private fun toggleVelvaRo(coinLocation: IntOffset, velvaRoId: String, toggledIds: List<String>) {
        // A selection already in the betting slip is left out, unless the whole combi is already there
        val filteredMyCombis = myCombis.map { myCombi ->
            myCombi.copy(
                selectionsInfos = myCombi.selectionsInfos.filter { selection ->
                    !toggledIds.contains(selection.selectionId.toString()) ||
                        toggledIds.containsAll(myCombi.selectionsInfos.map { it.selectionId.toString() })
                }
            )
        }
        // Example: combi selections {1,2,3} with {2} in the slip keep {1,3}, while {1,2,3} all in
        // the slip keep all three. An unknown combi id gives an empty list, which is still passed
        // to toggleSelections with null analytics.
        val cartSelections = filteredMyCombis.firstOrNull { it.id == velvaRoId }
            ?.toBetSelections(isVelvaRo = true)
            .orEmpty()
        val selections = cartSelections.map { it.toSelection() }
        // Analytics start from the first cart selection, then carry every selection id and the
        // combi's computed odds.
        val analytics = cartSelections.firstOrNull()?.toAnalytics()?.let { analytics ->
            val velvaRo = filteredMyCombis.firstOrNull { it.id == velvaRoId }
            analytics.copy(
                selectionIds = selections.map { it.id },
                myCombiOdds = velvaRo?.computedOdds?.ofDouble()
            )
        }
        toggleMyCombiUseCase.toggleSelections(selections, analytics)
        coinLocationUseCase(selections.map { it.id }, CoinLocation(coinLocation.x, coinLocation.y))
    }

    // Picks the first combi of this match that is not valid. Only a MyCombiError status yields
    // text. Example: a combi with MyCombiError("x") gives "x", and any other invalid status gives
    // "".
    private fun getMyCombiErrorMessage(galsaVex: GalsaVex, event: EventDomain): String {
        val myCombi = galsaVex.myCombis.firstOrNull {
            it.status != MyCombiStatus.MyCombiValid && it.eventId == event.eventId.toString()
        }
        return (myCombi?.status as? MyCombiStatus.MyCombiError)?.message ?: ""
    }

    // A closed live match switches to the closed empty state; other errors only hide the refresh
    // indicator and leave the shown items.
    private fun handleError(e: Throwable) {
        if (e is LiveMatchClosedException) {
            updateState { showLiveMatchClosed(it) }
        } else {
            updateState { it.copy(refreshIsVisible = false) }
        }
    }

    // Hides chips, tabs, list and refresh indicator, and shows the match-closed empty view.
    private fun showLiveMatchClosed(viewState: MatchFragmentViewState) =
        viewState.copy(
            chipsGroupViewState = viewState.chipsGroupViewState.copy(isVisible = false),
            tabsViewState = viewState.tabsViewState.copy(hasTabs = false),
            marketListVisible = false,
            emptyViewViewState = Visibility.Visible(MatchClosedEmptyState),
            refreshIsVisible = false
        )

    // The hot-market banner shows only for a live match with at least one hot-market view state.
    private fun canShowBanner(
        marketSelectorBottom: List<Any>
    ): Boolean {
        return currentEvent?.isLive.isTrue() && marketSelectorBottom.isNotEmpty()
    }

    // The first filter entry is dropped, and each remaining one must be an ItemFilterUi.
    private fun toChips(filters: List<ItemFilter>): List<ChipViewState> =
        filters.drop(1).map { filter ->
            filter as ItemFilterUi
            ChipViewState(
                id = filter.id,
                iconRes = filter.icon,
                text = filter.label,
                selected = filter.isSelected
            )
        }.toMutableList()

    @Suppress("UNCHECKED_CAST")
    private fun applyMatchContent(observableList: Array<Any>) {
        val event = observableList[0] as EventDomain
        val expandedMarkets = observableList[1] as List<MarketExpandedData>
        val marketGroupSelections = observableList[2] as Map<Long, Long>
        val betMode = observableList[3] as BetMode
        val selections = (observableList[4] as GalsaVex).selections
        val selectedCategory = observableList[5] as String
        val selectedSubCategory = observableList[6] as String
        val toggledSelectionIds = observableList[7] as List<String>
        val slides = observableList[8] as List<Pair<Long, Int>>

        // Ids from the toggled stream and the slip, merged without duplicates, decide which odds
        // show as selected.
        val selectionIds = (toggledSelectionIds + selections.map { it.id }).distinct()

        val isEditing = isEventInEdition(betMode, event.eventId.toString(), selections)
        // Each hot market is compared with its previous version, found through the cached markets
        // from the last rebuild.
        val alriNor = event.hotMarkets.map { hotMarket ->
            calsaLorViewStateConverter.toViewState(
                hotMarket,
                getPreviousHotMarketUseCase(markets, hotMarket.selections.map { it.oddsSelectionId }),
                toggledSelectionIds,
                isEditing
            )
        }

        // True when any contestant group has at least one player.
        val hasScorers = !event.contestants?.flatMap { it.players }.isNullOrEmpty()
        val marketItems = eventMarketViewStateConverter.toViewStates(
            event.subCategories,
            marketGroups,
            selectionIds.mapNotNull { it.toLongOrNull() },
            expandedMarkets,
            marketGroupSelections.values,
            isEventInEdition(betMode, event.eventId.toString(), selections),
            hasScorers,
            slides,
            meldaLioManager.bettingSuperSubUserFlip.isEnabled
        )

        val tabs = event.categories.map { CategoryTabViewState(it.id.orEmpty(), it.name.orEmpty()) }.toMutableList()
        val myCombiTab = CategoryTabViewState("mycombi", getText(VelvaRoStrings.MY_COMBI_TAB), IconResources.MY_COMBI)
        // The combi tab goes first, and only when available and there is more than one category
        // tab.
        tabs.insertConditionally(event.isPellaDexAvailable && tabs.size > 1, myCombiTab, 0)
        // An unknown category selects index 1 when the combi tab is available and 0 otherwise.
        // Example: with categories [A,B] and the combi tab available, the tabs become
        // [mycombi,A,B] and the default index points at A.
        val selectedTabIndex = tabs.indexOfFirst { it.id == selectedCategory }.takeIf { it >= 0 }
            ?: if (event.isPellaDexAvailable) 1 else 0
        // The tab bar is shown only when there is more than one tab.
        val tabsViewState = TabsViewState(
            tabs.toImmutableList(),
            selectedTabIndex,
            tabs.size > 1,
            event.isPellaDexAvailable
        )

        val subCategories = event.subCategories
        // An unknown subcategory falls back to the first one, so a filter is chosen whenever
        // subcategories exist.
        val selectedSubCategoryItem = subCategories.firstOrNull { it.id == selectedSubCategory }
            ?: subCategories.firstOrNull()
        val selectedFilter = selectedSubCategoryItem?.let {
            ItemFilterUi(id = it.id.toString(), label = it.name ?: "", isSelected = true)
        }
        // Titles exist only with two or more subcategories. groupBy keeps subcategories in
        // first-appearance order and keeps only content items.
        val hasSubCategories = subCategories.size > 1
        val subCategoryTitles = subCategories.takeIf { hasSubCategories }
            ?.map { MarketListItem.SubCategory(name = it.name ?: "", subCategoryId = it.id ?: "") }
            .orEmpty()

        // Each subcategory title is placed just before the markets of its subcategory
        val subCategoryMarkets = marketItems
            .filterIsInstance<MarketListItem.MarketListItemContent>()
            .groupBy { it.subCategoryId }
            .flatMap { (subCategoryId, subCategoryMarketItems) ->
                subCategoryTitles.filter { it.subCategoryId == subCategoryId } + subCategoryMarketItems
            }

        // Chips exist only with several subcategories; they are rebuilt without icons, and a chip
        // counts as selected when its id equals the chosen filter's id.
        val chips = if (hasSubCategories) {
            toChips(event.toFilterOptions(selectedFilter ?: AllFilter(isSelected = true))).map { chip ->
                ChipViewState(
                    id = chip.id,
                    text = chip.text,
                    selected = chip.id == selectedFilter?.id
                )
            }
        } else {
            emptyList()
        }
        // With no selected chip, the first chip index is used.
        val selectedChipIndex = chips.indexOfFirst { it.selected }.takeIf { it != -1 } ?: 0
        val subCategoriesViewState = ChipsGroupViewState(chips, hasSubCategories, selectedChipIndex)

        // At most ten boosted odds are mapped, each compared with the cached previous one; only
        // the Match items are kept.
        val peltaRix = event.peltaRix.take(10).map { boostedOdd ->
            val previous = bets.firstOrNull { it.selectionId == boostedOdd.selectionId }
            peltaRixViewStateConverter.map(
                previous?.peltaRix,
                boostedOdd,
                selectionIds.contains(boostedOdd.selectionId.toString())
            )
        }.filterIsInstance<PeltaRixItem.Match>()
        val peltaRixItem = ItemState.PeltaRixItemState(peltaRix)

        // Each combi gets its index, its previous odds, its own match's editing flag, and whether
        // all its selections are already selected.
        val topMyCombis = event.velvaRo.mapIndexed { index, velvaRo ->
            val previous = myCombis.firstOrNull { it.id == velvaRo.id }
            velvaRoViewStateConverter.convert(
                velvaRo,
                previous?.computedOdds,
                index,
                isEventInEdition(betMode, velvaRo.matchId.toString(), selections),
                selectionIds.containsAll(velvaRo.selectionsInfos.map { it.selectionId.toString() }),
                true
            )
        }
        // The flag is true when there is more than one combi.
        val topMyCombisItem = ItemState.VelvaRoItemState(topMyCombis, topMyCombis.size > 1)

        // Updated only after the view states above have used the old values, so the next rebuild
        // compares against this event.
        markets = event.hotMarkets
        bets = event.peltaRix
        myCombis = event.velvaRo
        marketGroups = event.flattenMarkets()

        // Boosted odds and combis are inserted only when there is at least one market item.
        val peltaRixCount = if (marketItems.isNotEmpty() && peltaRixItem.viewStates.isNotEmpty()) 1 else 0
        val showTopMyCombis = marketItems.isNotEmpty() && topMyCombisItem.viewStates.isNotEmpty()

        // Content is deduplicated by market id plus subcategory, and titles by subcategory id.
        val uniqueItems = subCategoryMarkets.distinctBy { item ->
            when (item) {
                is MarketListItem.MarketListItemContent -> "${item.id}-${item.subCategoryId}"
                is MarketListItem.SubCategory -> item.subCategoryId
            }
        }

        // Example: [T,M1,M2] with both blocks becomes [T,P,V,M1,M2], and with combis only becomes
        // [T,V,M1,M2].
        val items = uniqueItems.map<MarketListItem, ItemState> { ItemState.MarketItemState(it) }
            .toMutableList()
            .insertConditionally(peltaRixCount != 0, peltaRixItem, 1)
            .insertConditionally(showTopMyCombis, topMyCombisItem, peltaRixCount + 1)

        // The banner, when shown, goes first and shifts every later index by one.
        val allItems = emptyList<ItemState>()
            .appendIf(canShowBanner(alriNor), ItemState.CalsaLorItemState(alriNor, alriNor.size > 1)) + items

        // Market items carry their position in the final list
        val positionedItems = allItems.mapIndexed { index, item ->
            when (item) {
                is ItemState.PeltaRixItemState, is ItemState.CalsaLorItemState, is ItemState.VelvaRoItemState -> item
                is ItemState.MarketItemState -> item.copy(
                    viewState = when (val marketListItem = item.viewState) {
                        is MarketListItem.MarketListItemContent -> when (marketListItem) {
                            is MarketListItem.MarketListItemContent.SingleContent -> marketListItem.copy(position = index)
                            is MarketListItem.MarketListItemContent.GroupedContent -> marketListItem.copy(position = index)
                            is MarketListItem.MarketListItemContent.SliderContent -> marketListItem.copy(position = index)
                        }

                        is MarketListItem.SubCategory -> marketListItem.copy(position = index)
                    }
                )
            }
        }

        // An empty list picks the category empty state when the event has categories. Otherwise it
        // picks the live one when markets are open and the match is live, and the no-markets one
        // in any other case.
        updateState { matchFragmentViewState ->
            val displayState = if (allItems.isEmpty()) {
                Visibility.Visible(
                    if (event.categories.isNotEmpty()) {
                        CategoryEmptyState
                    } else if (event.isBettable && event.isLive) {
                        LiveEmptyState
                    } else {
                        NoMarketsEmptyState
                    }
                )
            } else {
                Visibility.Gone
            }
            matchFragmentViewState.copy(
                items = positionedItems,
                chipsGroupViewState = subCategoriesViewState,
                tabsViewState = tabsViewState,
                marketListVisible = allItems.isNotEmpty(),
                emptyViewViewState = displayState,
                refreshIsVisible = false
            )
        }
        // Enabled on every rebuild of a live match; onStopHook disables it.
        if (event.isLive) {
            grantFastAlriTorPermissionUseCase.setFastBetEnabled(true)
        }
    }

    // Every effect goes through the base class's emitEffect.
    private fun sendEffect(effect: EvtaVioEvent) = emitEffect(effect)

    // The job is cancelled with the view model's destroy tracking.
    private fun trackDestroy(job: Job) = job.trackDestroyJob()

    companion object {
        // The key must match the one read into eventId.
        fun createArgs(eventId: Long): Bundle = bundleOf("eventId" to eventId)
    }

    // Lets the caller supply the SavedStateHandle that holds the eventId.
    interface ViewModelFactoryProvider {
        fun create(savedStateHandle: SavedStateHandle): MatchViewModel
    }
}

/** Whether the match still has markets open for betting (the server's open market count). */
private val EventDomain.isBettable: Boolean
    get() = openMarketCount.orZero() > 0
