/*
 * Drives the screen for one virtual event: it loads the event by the id in the saved state and
 * merges it with the expand, slider, group-market and toggled-selection state into one view state.
 * That view state holds the scoreboard header, category tabs, subcategory chips and a flat market
 * list with positions. Each start subscribes the tab and subcategory relays and a combineLatest
 * pipeline. Each resume restarts collection of the event flow, whose Ok results feed the event
 * relay, so the pipeline renders nothing until an event has loaded. Screen input arrives through
 * the handle* methods, which either push into relays or update state directly, and scroll requests
 * leave through actionsRelay while tooltip and navigation effects leave through sendEffect.
 */
package com.jaldavex.feature.evleza.ui.event

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import belmevel.MarketExpandedData
import separator.ScrollEvent as MarketListAction
import app.layout.fromPacked
import app.layout.insetByDimension
import kotlinx.collections.immutable.toPersistentList
import chips.ChipsGroupViewState
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorContainer
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorAction
import com.jaldavex.feature.evleza.domain.usecase.GetVirtualEventFlowUseCase
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.offer.match.ui.VirtualSportBrowsingController
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import com.jaldavex.offer.popular.domain.usecase.ToggledSelections
import com.jaldavex.tactics.chips.ChipViewState
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.matchpage.ScoreboardEvent
import app.matchpage.MatchPageHeaderVisibility.isAnyVisible as hasButtons
import matchitem.CategoryEmptyState as Content
import matchitem.NoMarketsEmptyState as DefaultContent
import matchitem.MatchClosedEmptyState as EmptyContent
import matchitem.LiveEmptyState as LiveContent
import app.dalsavo.ItemState
import app.tabs.CategoryTabViewState
import app.tabs.TabsViewState
import betting2.Visibility
import betting2.map as mapVisible
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.extensions.daysBetweenToday
import extensions.orZero
import app.extensions.replaceMatching
import app.extensions.values
import jalvedor.model.MarketGroup
import ui.style.BannerStyle
import filter.ItemFilter
import filter.AllFilter as ItemFilterAll
import filter.ItemFilterUi
import app.markets.GroupMarketSelectorIds
import app.markets.OddsClickData
import app.markets.findTooltip
import scoreboard.viewstate.ScoreboardViewStateMapper
import app.evleza.VirtualEvent
import app.evleza.dispatchSelection
import app.evleza.flattenMarkets
import pelmevo.BetSelectionMatcher.matches as matchesSelectedIds
import ui.LoadState
import ui.UiEvent
import app.market.ui.MarketAction
import app.market.ui.MarketListItem
import app.market.ui.SubCategoryViewStateMapper
import talbetix.bottomsheet.WebViewBottomSheetViewState
import app.matchheader.MarketLogo
import welnodex.BetAction
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import app.betting2.FastBetToggle
import widget.config.WidgetUrlBuilder
import app.analytics.matchpage.MatchPageAnalytics
import analytics10.MarketTooltipOpenEvent
import analytics10.MatchWidget
import analytics10.MatchWidgetOpenedEvent
import analytics10.trackWidgetOpened
import app.match2.MatchStatus
import jalvedor.model.SubCategory
import contestant.Contestant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import app.match2.PlayMode
import scoreboard.banner.ScoreboardBannerViewStateMapper

/**
 * Needs a SavedStateHandle carrying a Long under "virtualEventId", as createArguments builds it;
 * state is VirtualEventViewState and one-off effects are TooltipAction values.
 */
class VirtualEventViewModel(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val eventMarketViewStateConverter: SubCategoryViewStateMapper,
    private val browsingController: VirtualSportBrowsingController,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val getVirtualEventWithNotificationUseCase: GetVirtualEventFlowUseCase,
    savedStateHandle: SavedStateHandle,
    private val grantFastAlriTorPermissionUseCase: FastBetToggle,
    private val scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val marketSelectorBottomSheetConverter: MarketGroupSelectorStateMapper,
    private val buttonsViewStateConverter: ButtonsViewStateConverter,
    private val getToggledSelectionsWithBetOptionsUseCase: PopularSelectionsUseCase,
    private val evleZaWidgetUrlProvider: WidgetUrlBuilder,
) : ScopedViewModel<VirtualEventViewState, TooltipAction>(
    appContext,
    VirtualEventViewState()
) {

    /**
     * Read once and non-null asserted, so building the view model without the createArguments key
     * throws at construction.
     */
    private val eventId: Long = savedStateHandle.get<Long>("virtualEventId")!!

    /**
     * Last category tab id clicked. It is the progressCode of the event flow, the category passed
     * when dispatching a bet, and the category restored on stop ("undefined" if never set).
     */
    private var matchId: String? = null
    /**
     * Subcategory last passed to selectSubCategory; selectTab compares against it so repeated
     * scroll callbacks do not re-select, and onSelectionToggled limits its scroll target to rows
     * of this subcategory.
     */
    private var marketId: String? = null

    /**
     * Receives every result of the event flow, Ok or Err, after event has been updated;
     * onResumeHook reads from it to track the screen view.
     */
    private val rawResultRelay: BehaviorRelay<Result<VirtualEvent, Throwable>> = BehaviorRelay.create()
    /**
     * Latest loaded event. It has no default value, so the combined pipeline waits for the first
     * Ok result and getEvent() returns null until then.
     */
    private var event: BehaviorRelay<VirtualEvent> = BehaviorRelay.create()
    /**
     * Expand/collapse data per market; starts empty so it does not hold back combineLatest, and
     * onSelectionToggled replaces the entry with the same id.
     */
    private val eventsRelay: BehaviorRelay<List<MarketExpandedData>> =
        BehaviorRelay.createDefault(emptyList())
    /**
     * Group market id mapped to the market chosen in the selector sheet; its values go to the
     * converter as groupMarketSelectedIds.
     */
    private val expandedMarketsRelay = BehaviorRelay.createDefault<Map<Long, Long>>(emptyMap())
    /**
     * Tab clicks; distinctUntilChanged in onStartHook drops a click on the same tab id as the
     * previous one.
     */
    private var tabClickRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * Subcategory clicks. As a BehaviorRelay it replays its last id to each new subscriber, which
     * is why onStartHook skips one value when it already holds one.
     */
    private var categorySelectionRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Flattened markets of the previous emission, handed to the converter as previousMarkets on
     * the next one; written on the computation scheduler.
     */
    private var mergedCategories: List<MarketGroup> = emptyList()
    private var tabDisposable: Disposable? = null
    /**
     * Current event collection; startEventUpdates cancels it before launching a new one, so one
     * collection at a time feeds the relays.
     */
    private var eventUpdateJob: Job? = null
    /**
     * Slider market id paired with its selected index, at most one pair per id as kept by
     * updateMarketCount.
     */
    private val marketSelectorRelay: BehaviorRelay<List<Pair<Long, Int>>> =
        BehaviorRelay.createDefault(emptyList())
    /**
     * Container of the group whose selector sheet was opened last; expandMarket does nothing while
     * it is null.
     */
    private var tabSheetTabs: MarketGroupSelectorContainer? = null
    /**
     * Scroll requests; a PublishRelay stores nothing, so a request sent while nobody subscribes is
     * lost.
     */
    private val actionsRelay: PublishRelay<MarketListAction> = PublishRelay.create()

    /**
     * actions and scrollEffect wrap the same relay, so a subscriber to either receives every
     * scroll request.
     */
    val actions: Observable<MarketListAction> = actionsRelay

    /** The list scroll requests, as the screen collects them. */
    val scrollEffect: Flow<MarketListAction> = actionsRelay.asFlow()

    /**
     * Read for the current itemsList when a subcategory or collapsed market is turned into a list
     * position.
     */
    private val viewState get() = stateFlow

    /**
     * Thin wrappers that take the disposable as a parameter; each JvmName gives its wrapper a JVM
     * name of its own.
     */
    @JvmName("addStopDisposableOf")
    private fun addStopDisposable(disposable: Disposable) = disposable.addStopDisposable()

    @JvmName("addPauseDisposableOf")
    private fun addPauseDisposable(disposable: Disposable) = disposable.addPauseDisposable()

    private fun sendEffect(effect: TooltipAction) = emitEffect(effect)

    override fun onStartHook() {
        super.onStartHook()
        // Tab clicks lead to onCategorySelected, which restarts event loading for the new tab.
        addStopDisposable(
            tabClickRelay.distinctUntilChanged()
                .subscribe { onCategorySelected(it) }
        )

        // One value is skipped only when an id is already held: after a stop and start, the
        // replayed id would otherwise scroll and track again, while on the first start nothing is
        // replayed and nothing is skipped.
        addStopDisposable(
            categorySelectionRelay.skip(if (categorySelectionRelay.hasValue()) 1L else 0L)
                .subscribe { onMarketSelected(it) }
        )

        // combineLatest emits an Array<Any> in this list order once every source has a value;
        // onVirtualEventUpdate casts by index, so this order and those casts must change together.
        // The result of map is discarded; the work is the state update inside it.
        val disposable = Observable.combineLatest(
            listOf(
                event,
                eventsRelay,
                expandedMarketsRelay,
                browsingController.categoryStream,
                browsingController.subCategoryStream,
                marketSelectorRelay,
                getToggledSelectionsWithBetOptionsUseCase.observe().asObservable(),
            )
        ) { observableList -> observableList }
            .observeOn(Schedulers.computation())
            .map { onVirtualEventUpdate(it) }
            .subscribe()
        addStopDisposable(disposable)
    }

    /**
     * Each resume restarts event loading; the launched job is registered with trackPauseJob.
     */
    override fun onResumeHook() {
        super.onResumeHook()

        startEventUpdates()

        // firstOrError takes a single value and completes, so each resume tracks one screen view.
        addPauseDisposable(
            rawResultRelay.values().firstOrError().subscribe(::trackOpenScreen)
        )
    }

    override fun clearPauseResources() {
        super.clearPauseResources()
        tabDisposable?.dispose()
    }

    /**
     * On stop the browsing controller gets the last tab id back, or the literal "undefined", and
     * fast bet is switched off; onVirtualEventUpdate switches it on again for a live event.
     */
    override fun clearStopResources() {
        super.clearStopResources()
        browsingController.selectCategory(matchId ?: "undefined")
        grantFastAlriTorPermissionUseCase.setFastBetEnabled(false)
    }

    override fun clearDestroyResources() {
        super.clearDestroyResources()
        // The shared browsing controller is reset only at destroy, after the category set at stop.
        browsingController.reset()
    }

    /**
     * Tab and subcategory clicks go through relays to the subscriptions made in onStartHook; a
     * scrolled-to subcategory only calls selectTab, without analytics or scrolling.
     */
    fun handleAction(action: VirtualEventAction) {
        when (action) {
            is VirtualEventAction.Refresh -> refreshVirtualEvent()
            is VirtualEventAction.CloseClicked -> onCloseClicked()
            is VirtualEventAction.TabClicked -> onTabClicked(action.tab)
            is VirtualEventAction.SubCategoryClicked -> onSubCategoryClicked(action.id)
            is VirtualEventAction.SubCategoryScrolled -> selectTab(action.id)
        }
    }

    private fun onCloseClicked() {
        // Sends the effect to leave this screen for the list of all virtual events.
        sendEffect(TooltipAction.GoToAllVirtualEvents)
    }

    private fun onTabClicked(tab: CategoryTabViewState) {
        tabClickRelay.accept(tab.id)
    }

    private fun onSubCategoryClicked(id: String) {
        categorySelectionRelay.accept(id)
    }

    /**
     * Upserts one pair per slider id: [(5,0),(7,2)] with (7,1) becomes [(5,0),(7,1)], with (9,3)
     * becomes [(5,0),(7,2),(9,3)]. The new list re-triggers the combined pipeline.
     */
    private fun updateMarketCount(position: Long, count: Int) {
        val list = marketSelectorRelay.value ?: emptyList()
        if (list.any { it.first == position }) {
            marketSelectorRelay.accept(
                list.map { (id, value) -> if (id == position) position to count else id to value }
            )
        } else {
            marketSelectorRelay.accept(list + listOf(position to count))
        }
    }

    /**
     * Screen name depends on isLive; missing sport or competition names are sent as empty strings,
     * and the last value is the days between today and the event date.
     */
    private fun trackOpenScreen(event: VirtualEvent) {
        matchAnalyticsManager.trackScreenView(
            if (event.isLive) "LiveMatch" else "Match",
            event.competition?.sport?.name ?: "",
            event.competition?.name ?: "",
            event.name,
            event.id,
            event.date.daysBetweenToday().toLong(),
        )
    }

    /**
     * Only a changed id reaches the browsing controller and is stored in marketId.
     */
    private fun selectTab(tabs: String) {
        if (tabs != marketId) {
            browsingController.selectSubCategory(tabs)
            marketId = tabs
        }
    }

    /**
     * matchId is set before startEventUpdates so the new flow uses it as progressCode;
     * refreshIsVisible stays true until the next pipeline emission clears it, and the list scrolls
     * back to the top.
     */
    private fun onCategorySelected(id: String) {
        matchId = id
        startEventUpdates()
        browsingController.selectCategory(id)
        updateState { it.copy(refreshIsVisible = true) }
        matchAnalyticsManager.trackCategory(id, getEvent()?.competition?.sport?.id)
        actionsRelay.accept(MarketListAction.ScrollTo(0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun onVirtualEventUpdate(observableList: Array<Any>) {
        // Indexes follow the combineLatest list in onStartHook; 3 and 4 are the browsing
        // controller's category and subcategory streams.
        val eventValue = observableList[0] as VirtualEvent
        val tabs = observableList[1] as List<MarketExpandedData>
        val data = observableList[2] as Map<Long, Long>
        val tabId = observableList[3] as String
        val marketIdValue = observableList[4] as String
        val selections = observableList[5] as List<Pair<Long, Int>>
        val toSelection = observableList[6] as ToggledSelections

        val toBeKept = toSelection.toggledSelectionIds
        val losers = toSelection.selectionsFromEditedBet
        val betOption = toSelection.betOptions

        val identifiers = losers

        // Toggled ids plus ids of the edited bet, deduplicated: ["1","2"] and ["2","3"] give
        // ["1","2","3"]; ids that are not numbers are dropped by toLongOrNull below.
        val selectedIds = toBeKept.plus(identifiers).distinct()

        // Chosen market id of each group market, in map order.
        val selectedTabs = data.values

        // True when virtual sport selections are disabled, or when the edited bet holds this event.
        val marketUsed = betOption.shouldDisableVirtualSportSelections ||
            matchesSelectedIds(
                betOption.betMode,
                eventValue.id.toString(),
                losers
            )

        // True when at least one Contestant has players; null or empty contestants give false.
        // Passed to the converter as isSuspendedVisible.
        val stadiumImageAvailable = !eventValue.contestants?.filterIsInstance<Contestant>()?.flatMap { it.players }.isNullOrEmpty()

        // Builds the market rows for all subcategories, using the previous emission's flattened
        // markets; mergedCategories is replaced only after this call.
        val items = eventMarketViewStateConverter.toViewStates(
            subCategories = eventValue.subCategories,
            previousMarkets = mergedCategories,
            toggledSelectionIds = selectedIds.mapNotNull { it.toLongOrNull() },
            expandedList = tabs,
            groupMarketSelectedIds = selectedTabs,
            isExpanded = marketUsed,
            isSuspendedVisible = stadiumImageAvailable,
            sliderMarketSelectedIndexes = selections,
        )

        // Tabs come from the SubCategory entries of categories; null ids and names become empty
        // strings.
        val tabValue = eventValue.categories.filterIsInstance<SubCategory>().map { CategoryTabViewState(it.id.orEmpty(), it.name.orEmpty()) }.toList()

        // When the controller's category id is not among the tabs, the first tab is marked
        // selected; the tab bar is flagged only for two or more tabs.
        val indexOf = tabValue.indexOfFirst { it.id == tabId }
        val selectedTab = if (indexOf >= 0) indexOf else 0
        val tabsViewState = TabsViewState(
            categoriesViewState = tabValue.toPersistentList(),
            selectedIndex = selectedTab,
            hasTabs = tabValue.size > 1,
        )

        // The subcategory matching the controller's id, else the first one, else null when the
        // event has none.
        val markets = eventValue.subCategories
        val any = markets.firstOrNull { tab ->
            tab.id == marketIdValue
        } ?: markets.firstOrNull()

        val selectedFilter = any?.let { ItemFilterUi(it.id.toString(), it.name ?: "", true) }

        // With one subcategory there are no headers or chips, and the grouping below then yields
        // only market rows. Grouping also drops any converter item that is not
        // MarketListItemContent and keeps groups in the order their first market appears.
        val hasChips = markets.size > 1

        // Subcategory headers are only shown when there is more than one subcategory
        val subCategoryItems = markets.takeIf { hasChips }?.map {
            MarketListItem.SubCategory(name = it.name ?: "", subCategoryId = it.id ?: "")
        } ?: emptyList()

        // Each subcategory header is placed right before the markets that belong to it
        val groupedItems = items.filterIsInstance<MarketListItem.MarketListItemContent>()
            .groupBy { it.subCategoryId }
            .flatMap { (key, value) ->
                subCategoryItems.filter { it.subCategoryId == key } + value
            }

        // Chips are the event's filter items minus the first; a chip is selected when its id
        // equals the selected subcategory id. Without a selected subcategory the all-items filter
        // is passed.
        val chips = if (hasChips) {
            toChipItems(eventValue.toFilterItems(selectedFilter ?: ItemFilterAll(true))).map { chip ->
                ChipViewState(
                    id = chip.id,
                    text = chip.text,
                    selected = chip.id == selectedFilter?.id,
                )
            }
        } else {
            emptyList()
        }
        // Falls back to position 0 when no chip is selected.
        val selectedPosition = chips.indexOfFirst { it.selected }.takeIf { it != -1 } ?: 0
        val chipsViewState = ChipsGroupViewState(chips, hasChips, selectedPosition)

        // Kept for the converter call of the next emission.
        mergedCategories = eventValue.flattenMarkets()

        // Duplicates are removed by "id-subCategoryId" for rows and by subCategoryId for headers,
        // keeping the first; positions are the final indexes, so [header A, m1, m1, header B]
        // gives 0, 1, 2. onMarketSelected and onSelectionToggled scroll to these positions.
        val marketListItemsList = groupedItems
            .distinctBy { item ->
                when (item) {
                    is MarketListItem.MarketListItemContent -> "${item.id}-${item.subCategoryId}"
                    is MarketListItem.SubCategory -> item.subCategoryId
                }
            }
            .mapIndexed { index, item ->
                ItemState.MarketItemState(
                    when (item) {
                        is MarketListItem.MarketListItemContent -> when (item) {
                            is MarketListItem.MarketListItemContent.SingleContent -> item.copy(position = index)
                            is MarketListItem.MarketListItemContent.GroupedContent -> item.copy(position = index)
                            is MarketListItem.MarketListItemContent.SliderContent -> item.copy(position = index)
                        }

                        is MarketListItem.SubCategory -> item.copy(position = index)
                    }
                )
            }

        // Header buttons are shown only when hasButtons finds any of them visible.
        val buttonsViewState = buttonsViewStateConverter.toViewState(eventValue)

        // The scoreboard banner is always made visible and refreshIsVisible is cleared, ending the
        // progress shown by a refresh or tab change.
        updateState { state ->
            state.copy(
                headerViewState = state.headerViewState.copy(
                    scoreboardBannerVisible = true,
                    scoreboardBannerViewState = scoreboardBannerViewStateConverter.map(
                        eventValue.isLive,
                        false,
                        eventValue.scoreboard,
                    ),
                    scoreboardViewState = scoreboardViewStateConverter.createScoreboardState(
                        eventValue.scoreboard,
                        BannerStyle.Full,
                        false
                    ),
                    buttonsVisible = hasButtons(buttonsViewState),
                    buttonsViewState = buttonsViewState,
                ),
                itemsList = marketListItemsList,
                chipsGroupViewState = chipsViewState,
                tabsViewState = tabsViewState,
                marketListVisible = marketListItemsList.isNotEmpty(),
                emptyViewViewState = if (marketListItemsList.isEmpty()) {
                    // With no rows: an event with categories shows Content; without categories, a
                    // live event past Prematch shows LiveContent; anything else shows
                    // DefaultContent.
                    Visibility.Visible(
                        if (eventValue.categories.isNotEmpty()) {
                            Content
                        } else if (
                            eventValue.scoreboard.event.eventStatus != MatchStatus.Prematch &&
                            eventValue.isLive
                        ) {
                            LiveContent
                        } else {
                            DefaultContent
                        }
                    )
                } else {
                    Visibility.Gone
                },
                refreshIsVisible = false,
            )
        }

        // Fast bet is switched on only here, for live events; clearStopResources switches it off.
        if (eventValue.isLive) {
            grantFastAlriTorPermissionUseCase.setFastBetEnabled(true)
        }
    }

    private fun onMarketSelected(marketId: String) {
        // Ids that are not subcategories of the current event, or any id before an event is
        // loaded, are ignored.
        val findFirst = getEvent()?.subCategories?.firstOrNull { it.id == marketId } ?: return
        selectTab(marketId)
        val index = getEvent()?.subCategories?.indexOf(findFirst)
        matchAnalyticsManager.trackSubCategory(
            matchId,
            marketId,
            index,
            getEvent()?.competition?.sport?.id,
        )

        // Positions come from the last published state, so they match what is on screen.
        val eventsList = viewState.value.itemsList
            .filterIsInstance<ItemState.MarketItemState>()
            .map { it.viewState }
        // Only headers carry the target; with a single subcategory there are none, so nothing
        // scrolls.
        val first =
            eventsList.filterIsInstance<MarketListItem.SubCategory>()
                .firstOrNull { it.subCategoryId == marketId }
                ?: return
        actionsRelay.accept(MarketListAction.ScrollTo(first.position))
    }

    @OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)
    private fun startEventUpdates() {
        // Cancelled first so that after a tab change or refresh no older flow keeps writing to the
        // relays.
        eventUpdateJob?.cancel()
        eventUpdateJob = viewModelScope
            .launch {
                // progressCode is read once per launch, so a new tab id takes effect only through
                // a restart; it is empty before any tab click.
                getVirtualEventWithNotificationUseCase.observeEvent(
                    eventId = eventId,
                    progressCode = matchId.orEmpty()
                )
                    .catch { cause: Throwable -> handleError(cause) }
                    .collect { result ->
                        if (result.isOk) {
                            // Ok values go to event, which drives the pipeline; every result is
                            // then stored in rawResultRelay.
                            event.accept(result.value)
                        }
                        if (result.isErr) {
                            handleError(result.error)
                        }
                        rawResultRelay.accept(result)
                    }
            }
            .trackPauseJob()
    }

    /**
     * Only standings and statistics clicks are handled; other scoreboard events are ignored.
     */
    fun handleTabAction(tabAction: ScoreboardEvent) {
        when (tabAction) {
            is ScoreboardEvent.ClickOnStandings -> {
                openStandings()
            }

            is ScoreboardEvent.ClickOnStats -> {
                openStatistics()
            }

            else -> Unit
        }
    }

    private fun openStandings() {
        // open standings widget
        val currentEvent = getEvent() ?: return
        val sportradarCompetitionWidgetInfo = currentEvent.sportradarCompetitionWidgetInfo
        // Nothing is shown or tracked without competition widget info that has ranking.
        if (sportradarCompetitionWidgetInfo == null || !sportradarCompetitionWidgetInfo.hasRanking) {
            return
        }
        // Shows the standings page from the competition's sport and season ids in the web view
        // sheet.
        updateState { viewState ->
            viewState.copy(
                widgetBottomSheetViewState = Visibility.visibilityOf(
                    WebViewBottomSheetViewState(
                        evleZaWidgetUrlProvider.getStandingsUrl(
                            sportradarCompetitionWidgetInfo.sportId,
                            sportradarCompetitionWidgetInfo.seasonId,
                        )
                    )
                )
            )
        }
        trackWidgetOpened(MatchWidget.Standings)
    }

    private fun openStatistics() {
        // open statistics widget
        val currentEvent = getEvent() ?: return
        val sportradarWidgetInfo = currentEvent.sportradarWidgetInfo
        // Nothing is shown or tracked without widget info that has statistics; the page comes from
        // the sport and match ids.
        if (sportradarWidgetInfo == null || !sportradarWidgetInfo.hasStatistics) {
            return
        }
        updateState { viewState ->
            viewState.copy(
                widgetBottomSheetViewState = Visibility.visibilityOf(
                    WebViewBottomSheetViewState(
                        evleZaWidgetUrlProvider.getMatchUrl(
                            sportradarWidgetInfo.sportId,
                            sportradarWidgetInfo.matchId,
                        )
                    )
                )
            )
        }
        trackWidgetOpened(MatchWidget.Statistics)
    }

    private fun trackWidgetOpened(widget: MatchWidget) {
        // Nothing is sent while no event is loaded; a missing sport id is sent as "" and a missing
        // competition id through orZero.
        val currentEvent = getEvent() ?: return
        matchAnalyticsManager.trackWidgetOpened(
            MatchWidgetOpenedEvent(
                widget,
                currentEvent.isLive,
                currentEvent.competition?.sport?.id ?: "",
                currentEvent.competition?.id.orZero(),
                currentEvent.id,
            )
        )
    }

    /**
     * Odds clicks toggle a bet, suspended odds show a tooltip, tooltip clicks go to
     * onCashoutAction, expand toggles go to onSelectionToggled, group markets open the selector
     * and slides update slider indexes; other actions are ignored.
     */
    fun handleEvent(event: MarketAction) {
        when (event) {
            is MarketAction.ClickOnOdds -> {
                onBetClicked(event.data)
            }

            is MarketAction.ClickOnSuspendedOdds -> {
                navigateBack()
            }

            is MarketAction.ClickOnTooltip -> {
                onCashoutAction(event.tooltip)
            }

            is MarketAction.ExpandMarkets -> {
                onSelectionToggled(event.expandedData)
            }

            is MarketAction.SelectGroupMarket -> {
                openMarketSelector(event.selectorIds)
            }

            is MarketAction.SlideMarket -> {
                updateMarketCount(event.id, event.index)
            }

            else -> Unit
        }
    }

    fun handleSelectorAction(action: MarketSelectorAction) {
        when (action) {
            is MarketSelectorAction.DismissAction -> {
                resetMarketSelector()
            }

            is MarketSelectorAction.MarketSelectedAction -> {
                expandMarket(action.marketId)
            }
        }
    }

    private fun resetMarketSelector() {
        updateState { viewState ->
            viewState.copy(
                marketSelectorBottomSheetViewState = viewState.marketSelectorBottomSheetViewState.copy(
                    showBottomSheet = false
                )
            )
        }
    }

    /**
     * The sheet opens only for a loaded event and a group that findTab returns; the container is
     * kept for expandMarket, and the sheet preselects the chosen or first market.
     */
    private fun openMarketSelector(ids: GroupMarketSelectorIds) {
        val currentEvent = getEvent() ?: return
        val group = findTab(currentEvent, ids) ?: return
        tabSheetTabs = group.mapTabToSelectorContainer()
        updateState { viewState ->
            viewState.copy(
                marketSelectorBottomSheetViewState = marketSelectorBottomSheetConverter
                    .map(group.mapTabToSelectorContainer(), selectedMarketId(group))
                    .copy(showBottomSheet = true)
            )
        }
    }

    // Falls back to the first market of the group, or -1 when the group has none
    private fun selectedMarketId(group: MarketGroup.Tabs): Long =
        getExpandedMarkets()[group.id]
            ?: group.marketContainers.firstOrNull()?.markets?.firstOrNull()?.id
            ?: -1L

    /**
     * Updates the sheet's tab content for the chosen market, stores the choice, which re-runs the
     * pipeline, then hides the sheet 300 ms later.
     */
    private fun expandMarket(marketId: Long) {
        val container = tabSheetTabs ?: return
        val defaultMarketId = marketId
        updateState { viewState ->
            viewState.copy(
                marketSelectorBottomSheetViewState = viewState.marketSelectorBottomSheetViewState.copy(
                    tabsContent = marketSelectorBottomSheetConverter.map(container, defaultMarketId).tabsContent,
                )
            )
        }
        // Copies the map and sets the container id to the market: {10:100} with container 10 and
        // market 101 becomes {10:101}.
        val expanded = getExpandedMarkets().toMutableMap()
        expanded[container.id] = defaultMarketId
        expandedMarketsRelay.accept(expanded)
        viewModelScope.launch {
            delay(300)
            updateState { viewState ->
                viewState.copy(
                    marketSelectorBottomSheetViewState = viewState.marketSelectorBottomSheetViewState.copy(
                        showBottomSheet = false
                    )
                )
            }
        }
    }

    private fun onSelectionToggled(selection: MarketExpandedData) {
        // The entry with the id of selection is replaced by selection.
        eventsRelay.accept(
            getEventsRelay().replaceMatching(selection) {
                it.id == selection.id
            }
        )

        // Collapsing scrolls to that market's row, searched only among rows of the subcategory in
        // marketId; expanding does not scroll.
        if (!selection.isExpand) {
            val market = viewState.value.itemsList.asSequence()
                .filterIsInstance<ItemState.MarketItemState>()
                .map { it.viewState }
                .filterIsInstance<MarketListItem.MarketListItemContent>()
                .filter { it.subCategoryId == marketId }
                .firstOrNull {
                    it.id == selection.id
                }
            market?.let { actionsRelay.accept(MarketListAction.ScrollTo(it.position)) }
        }
    }

    private fun navigateBack() {
        // Sends the suspended-odds tooltip effect; no navigation happens here.
        sendEffect(TooltipAction.DisplaySuspendedOddsTooltip)
    }

    private fun onBetClicked(bet: OddsClickData) {
        // A selection id of 0 is treated as no selection and ignored.
        if (bet.marketSelectionId == 0L) {
            return
        }
        val event = getEvent()
        // Index of the clicked subcategory: -1 when not found, null without an event or
        // subcategories; takeIf below turns -1 into null.
        val index = event?.subCategories?.let { subCategories ->
            subCategories.indexOf(subCategories.firstOrNull { it.id == bet.subCategoryId })
        }
        // Category falls back to the event's first category when it is a SubCategory and sport id
        // falls back to "0"; the last flag is whether the scoreboard sport type is VIRTUAL. The
        // callback toggles the selection, then hands its id and the odds view position, passed
        // through insetByDimension and fromPacked, to coinLocationUseCase.
        dispatchSelection(
            event,
            bet.parentId,
            bet.marketSelectionId,
            event?.competition?.sport?.id ?: "0",
            false,
            matchId ?: (event?.categories?.firstOrNull() as? SubCategory)?.id,
            bet.subCategoryId?.takeIf { it.isNotEmpty() },
            index.takeIf { it.orZero() >= 0 },
            event?.scoreboard?.event?.sportType == PlayMode.VIRTUAL,
        ) { cartSelection ->
            toggleSelectionUseCase.toggleSelection(
                selection = cartSelection.toSelection(),
                analyticsContext = cartSelection.toAnalytics()
            )
            coinLocationUseCase(
                listOf(cartSelection.toSelection().id),
                bet.oddViewPos.insetByDimension(appContext).fromPacked()
            )
        }
    }

    private fun handleError(it: Throwable) {
        // Only a LiveMatchClosedException changes the UI; other errors are dropped here.
        if (it is LiveMatchClosedException) {
            closeMatchUi()
        }
    }

    /**
     * Hides chips, tabs and the list and shows EmptyContent; itemsList itself is left in place.
     */
    private fun closeMatchUi() {
        updateState { viewState ->
            viewState.copy(
                chipsGroupViewState = viewState.chipsGroupViewState.copy(isVisible = false),
                tabsViewState = viewState.tabsViewState.copy(hasTabs = false),
                marketListVisible = false,
                emptyViewViewState = Visibility.Visible(EmptyContent),
                refreshIsVisible = false,
            )
        }
    }

    private fun getEvent(): VirtualEvent? = event.value

    /**
     * Both relays are created with a default value, so they hold a value from construction on.
     */
    private fun getEventsRelay(): List<MarketExpandedData> = eventsRelay.value!!

    private fun getExpandedMarkets() = expandedMarketsRelay.value!!

    private fun onCashoutAction(action: BetAction) {
        when (action) {
            is BetAction.CashoutAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.CASHOUT)
                sendEffect(TooltipAction.DisplayCashoutTooltip)
            }

            is BetAction.BetSelectedAction -> {
                val currentEvent = getEvent() ?: return
                val flattenMarkets = currentEvent.flattenMarkets()
                // The tooltip is tracked and shown only when the market id is found among the
                // current event's flattened markets.
                val marketGroup = flattenMarkets.findTooltip(action.marketId) ?: return
                matchAnalyticsManager.trackMarketTooltipOpened(
                    MarketTooltipOpenEvent(
                        marketGroup.marketId,
                        getEvent()?.competition?.sport?.id ?: "0"
                    )
                )
                sendEffect(
                    TooltipAction.DisplayMarketDescriptionTooltip(marketGroup.marketId, marketGroup.marketName)
                )
            }

            is BetAction.MultiplusAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.MULTIPLUS)
                sendEffect(TooltipAction.DisplayMultiplusTooltip)
            }

            is BetAction.NoOpAction -> Unit
        }
    }

    /**
     * Error and content events change only a visible sheet, cast to WebViewBottomSheetViewState,
     * the only sheet type this class shows; Close hides it.
     */
    fun handleBottomSheetEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Close -> updateState { it.copy(widgetBottomSheetViewState = Visibility.Gone) }
            is UiEvent.DisplayError -> updateState {
                it.copy(
                    widgetBottomSheetViewState = it.widgetBottomSheetViewState.mapVisible { bottomSheetViewState ->
                        (bottomSheetViewState as WebViewBottomSheetViewState).copy(loadingState = LoadState.LoadingError.INSTANCE)
                    }
                )
            }

            is UiEvent.DisplayContent -> updateState {
                it.copy(
                    widgetBottomSheetViewState = it.widgetBottomSheetViewState.mapVisible { bottomSheetViewState ->
                        (bottomSheetViewState as WebViewBottomSheetViewState).copy(loadingState = LoadState.IsDisplayed.INSTANCE)
                    }
                )
            }
        }
    }

    /**
     * Clears the list and chips and shows refresh progress, then restarts the flow; the next
     * pipeline emission fills the list again.
     */
    private fun refreshVirtualEvent() {
        updateState { clearEventUi(it) }
        startEventUpdates()
    }

    private fun clearEventUi(it: VirtualEventViewState): VirtualEventViewState = it.copy(
        itemsList = emptyList(),
        chipsGroupViewState = it.chipsGroupViewState.copy(isVisible = false),
        marketListVisible = false,
        refreshIsVisible = true,
    )

    // The first filter is skipped; the others are expected to be ItemFilterUi
    private fun toChipItems(filters: List<ItemFilter>): List<ChipViewState> =
        filters.drop(1).map { filter ->
            val itemFilterChip = filter as ItemFilterUi
            // Copies id, label and selection; onVirtualEventUpdate then recomputes selected from
            // the selected subcategory.
            ChipViewState(
                id = itemFilterChip.id,
                text = itemFilterChip.label,
                selected = itemFilterChip.isSelected,
            )
        }.toList()

    companion object {
        // Builds the saved-state entry read at construction; the id must stay a Long for get<Long>
        // to find it.
        fun createArguments(eventId: Long): Map<String, Any> = mapOf(
            "virtualEventId" to eventId
        )
    }

    /** Makes the event screen's view model for its saved state; each create() builds a new one. */
    interface VirtualEventNavigation {
        fun create(savedStateHandle: SavedStateHandle): VirtualEventViewModel
    }
}
