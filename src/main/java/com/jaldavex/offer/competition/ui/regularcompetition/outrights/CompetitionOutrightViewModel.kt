/*
 * On start, five streams are combined into one OutrightData: the competition's outright result,
 * the bet mode, the toggled selection ids, the selections of the bet being edited, and the list of
 * expanded markets. Each combination rebuilds the card list and filter chips in the view state.
 * The header and markets of the last successful load are kept in fields, and odds taps, tooltip
 * taps and filter analytics read them. Expand toggles are pushed into one of the combined streams,
 * so a redraw takes the same path as a data update, and a collapse also emits a scroll. The apdex
 * measure starts in onStartHook, stops on ScreenRendered and is removed in clearStopResources.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import analytics10.MarketTooltipOpenEvent
import android.content.Context
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEventName
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics.matchpage.MatchPageAnalytics
import app.competition2.CompetitionInfo
import app.competition2.MarketTypeFilter
import app.layout.fromPacked
import app.layout.insetByDimension
import app.layout.toPacked
import app.match2.CoinLocation
import app.match2.toSport
import app.matchheader.MarketLogo
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import belmevel.MarketExpandedData
import belmevel.MarketListAction
import betmode.BetMode
import pelmevo.BetSelectionMatcher
import app.bet.model.BetSelection as EditedSelection
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import betting4.Event
import betting4.Selection
import betting4.ofDouble
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCase
import competition2.toFilterChips
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import jalvedor.model.MarketGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.rx2.asObservable
import offer.outright.OutrightDomain
import pelmevo.PelmeVoRepository
import selectionmapping.BetSelection
import selectionmapping.BetSelectionDetails
import selectionmapping.toAnalytics
import welnodex.BetAction

/**
 * The Outright tab of a competition page: the competition's outright markets (one card each, with
 * its header, odds rows and expand button), kept live from the outright stream, the bet slip's
 * selections and the bet mode. Odds taps go to the bet slip; collapsing a market scrolls back to it.
 */
class CompetitionOutrightViewModel(
    private val appContext: Context,
    private val analyticsManager: CompetitionAnalyticsTracker,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val pelmeVoRepository: PelmeVoRepository,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val competitionOutrightViewStateConverter: OutrightMarketsViewStateConverter,
    savedStateHandle: SavedStateHandle,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val getOutrightUseCase: OutrightFlowUseCase,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : ScopedViewModel<CompetitionOutrightViewState, CompetitionOutrightViewEffect>(
    appContext,
    CompetitionOutrightViewState()
) {
    /**
     * Read as Number so that an Int or a Long argument both work. A missing argument throws when
     * the view model is built.
     */
    private val competitionId: Long = savedStateHandle.get<Number>("competitionId")!!.toLong()
    /**
     * missionId and source stay null when absent and go unchanged into the analytics context of
     * every selection toggle.
     */
    private val missionId: String? = savedStateHandle["missionId"]
    private val source: String? = savedStateHandle["source"]
    /**
     * Holds a default Info until the first successful load, so filter analytics sent before then
     * use the default sport id.
     */
    private var header: CompetitionInfo.Info = CompetitionInfo.Info()
    /**
     * Holds the last successfully loaded single markets. It is the previous list handed to the
     * converter, and the lookup table for odds and tooltip taps, so a tap before the first load
     * finds nothing and is ignored.
     */
    private var markets: List<MarketGroup.Single> = emptyList()
    /**
     * Blank until a filter is picked. It is only read when chips are rebuilt in onOutrightLoaded,
     * where blank falls back to the first filter's code.
     */
    private var selectedFilter = ""
    /**
     * Starts with an empty list because combineLatest emits nothing until every source has emitted
     * once. Without a default, no markets would show before the first expand toggle.
     */
    private val expandedMarkets = BehaviorSubject.createDefault(emptyList<MarketExpandedData>())
    /**
     * With no replay, a scroll emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit in onToggleExpand succeed without suspending while a collector is busy.
     */
    private val scrollActions = MutableSharedFlow<MarketListAction>(extraBufferCapacity = 1)

    /** List scrolls the screen performs: back to a market when it is collapsed. */
    val effects: SharedFlow<MarketListAction> = scrollActions

    /**
     * One combined emission. isDisabled and the merged id list are computed in
     * combineOutrightData, so onOutrightLoaded only converts.
     */
    private data class OutrightData(
        val outright: Result<OutrightDomain, Throwable>,
        val isDisabled: Boolean,
        val toggledSelectionIds: List<String>,
        val expandedList: List<MarketExpandedData>,
    )

    override fun onStartHook() {
        super.onStartHook()
        /**
         * The measure started here ends in one of two ways: stopped with the render timestamp of
         * ScreenRendered, or removed in clearStopResources.
         */
        startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
        /**
         * Each emission of any source, once all five have emitted, goes through
         * combineOutrightData and then onOutrightLoaded. The outright flow is collected on
         * defaultDispatcher.
         */
        Observable.combineLatest(
            getOutrightUseCase.observeOutright(competitionId).asObservable(defaultDispatcher),
            pelmeVoRepository.observeBetMode(),
            getToggledSelectionsUseCase.observeSelectionIds(),
            // The slip changes when an edition starts or ends; the edited bet is read on each one.
            getSelectionsFromEditedBetUseCase.observeUpdates().map {
                // With no edited bet this yields an empty list, which adds no ids and no event ids
                // to the combination.
                pelmeVoRepository.getEditedBet()?.selections.orEmpty()
            },
            expandedMarkets,
            Function5(this::combineOutrightData)
        ).subscribe(this::onOutrightLoaded)
            .addStopDisposable()
    }

    /**
     * Merges the two id lists without duplicates. For example, toggled ["a","b"] and edited ids
     * ["b","c"] give ["a","b","c"].
     */
    private fun combineOutrightData(
        outright: Result<OutrightDomain, Throwable>,
        betMode: BetMode,
        toggled: List<String>,
        edited: List<EditedSelection>,
        expanded: List<MarketExpandedData>,
    ) = OutrightData(
        outright,
        // While a placed bet holding this competition is edited, its odds are disabled.
        BetSelectionMatcher.matches(betMode, competitionId.toString(), edited.map { it.event.id }),
        (toggled + edited.map { it.id }).distinct(),
        expanded,
    )

    /**
     * Removes the COMPETITION_EVENTS measure, so a measure started in onStartHook and never
     * stopped by ScreenRendered is not kept.
     */
    override fun clearStopResources() {
        super.clearStopResources()
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.COMPETITION_EVENTS)
    }

    /**
     * Reading value is only done after the isOk check, which the opt-in allows.
     */
    @OptIn(UnsafeResultValueAccess::class)
    private fun onOutrightLoaded(data: OutrightData) {
        // An error keeps the markets already shown.
        if (data.outright.isOk) {
            val outright = data.outright.value
            header = outright.header
            // Market groups that are not Single are dropped, both from the cards and from the list
            // later used for tap lookups.
            val newMarkets = outright.markets.filterIsInstance<MarketGroup.Single>()
            // The previous markets give each odds its trend.
            val items = competitionOutrightViewStateConverter.convert(
                markets = newMarkets,
                selections = markets,
                toggledSelectionIds = data.toggledSelectionIds,
                expandedList = data.expandedList,
                outrightMarketExpanded = data.isDisabled,
            )
            // Replaced only after convert, so the converter received the previous markets.
            // Assigning earlier would make it compare the new markets with themselves.
            markets = newMarkets
            val filters = outright.filters.filterIsInstance<MarketTypeFilter>()
            // The selected chip code is the stored filter if it is not blank, else the first
            // filter's code, else "" when there are no filters. For example, with selectedFilter
            // "" and filters [WIN, TOP3], WIN is selected.
            updateState {
                it.copy(
                    itemViewStates = items,
                    outrightFilter = filters.toFilterChips(selectedFilter.ifBlank { filters.firstOrNull()?.code.orEmpty() }),
                )
            }
        }
    }

    fun onAction(action: OutrightsAction) {
        when (action) {
            is OutrightsAction.ScreenRendered ->
                stopApdexMeasureUseCase.add(AnalyticsEventName.COMPETITION_EVENTS, action.timestamp)

            is OutrightsAction.ClickOnOdds -> onSelectionClicked(action.marketId, action.selectionId, action.coinLocation)

            is OutrightsAction.ClickOnSuspendedOdds -> emitEffect(CompetitionOutrightViewEffect.DisplaySuspendedOddsTooltip)

            is OutrightsAction.ClickOnTooltip -> onTooltipClicked(action.tooltip)

            is OutrightsAction.SelectEventFilter -> {
                // Only the field and analytics change here. The chips reflect the new filter the
                // next time onOutrightLoaded runs.
                selectedFilter = action.filterId
                analyticsManager.trackCompetitionPageFilter(header.sportEnum.id, action.filterId)
            }

            is OutrightsAction.ToggleExpand -> onToggleExpand(action.expandedData)
        }
    }

    private fun onToggleExpand(expandedData: MarketExpandedData) {
        // Any entry with the same id and type is dropped before the new one is appended. This
        // leaves at most one entry per market and type, and the latest state wins. For example,
        // [{1, A, expanded}] plus {1, A, collapsed} gives [{1, A, collapsed}]. onNext then
        // triggers a new combination.
        val others = expandedMarkets.value.orEmpty()
            .filterNot { it.id == expandedData.id && it.type == expandedData.type }
        expandedMarkets.onNext(others + expandedData)
        // On collapse, the list scrolls back to the market's card.
        if (!expandedData.isExpand) {
            // Searches the items currently in the state. A market with no card gives -1, and then
            // nothing scrolls.
            val index = currentState.itemViewStates.indexOfFirst { it.marketId == expandedData.id }
            if (index >= 0) scrollActions.tryEmit(MarketListAction.ScrollToOutright(index))
        }
    }

    /**
     * A market tooltip opens only if the market is among the loaded markets. Cashout and multiplus
     * taps log their logo and then show their tooltip, and NoOp does nothing.
     */
    private fun onTooltipClicked(action: BetAction) {
        when (action) {
            is BetAction.BetSelectedAction -> markets.firstOrNull { it.id == action.marketId }?.let { market ->
                matchAnalyticsManager.trackMarketTooltipOpened(MarketTooltipOpenEvent(market.id, header.sportEnum.id))
                emitEffect(CompetitionOutrightViewEffect.DisplayMarketDescriptionTooltip(market.id, market.formattedName))
            }

            is BetAction.CashoutAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.CASHOUT)
                emitEffect(CompetitionOutrightViewEffect.DisplayCashoutTooltip)
            }

            is BetAction.MultiplusAction -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogo.MULTIPLUS)
                emitEffect(CompetitionOutrightViewEffect.DisplayMultiplusTooltip)
            }

            is BetAction.NoOpAction -> Unit
        }
    }

    private fun onSelectionClicked(marketId: Long, selectionId: Long, coinLocation: IntOffset) {
        // Returns silently when the market or the tapped selection is not among the last loaded
        // markets, so stale taps toggle nothing.
        val market = markets.firstOrNull { it.id == marketId } ?: return
        val marketSelection = market.rowSelectionsLayout.selections
            .firstOrNull { it.oddsSelectionId == selectionId } ?: return
        // The event id is the market's matchId, or the competition id when matchId is null. For
        // example, matchId null and competitionId 42 give "42".
        val betSelection = BetSelection(
            selection = Selection(
                id = selectionId.toString(),
                odds = marketSelection.oddsValue.ofDouble(),
                event = Event(
                    id = (market.matchId ?: competitionId).toString(),
                    isLive = marketSelection.isOddsLive,
                    sport = header.sportEnum.toSport(),
                    competitionId = competitionId,
                    name = header.competitionName,
                ),
                selectionName = marketSelection.oddsSelectionName,
                marketName = market.formattedName,
                marketId = market.id.toString(),
                keys = marketSelection.keys.orEmpty().map { it.toString() },
                isOutright = true,
                isAvailableForMultiplus = market.isAvailableForMultiplus,
                isAvailableForMyCombi = market.isPelladexEligible,
                isSingleOnly = marketSelection.isSingleOnly,
            ),
            details = BetSelectionDetails(
                id = selectionId,
                competitionName = header.competitionName,
                sportName = header.sportName,
                isBoosted = market.hasBoost,
            ),
        )
        val selection = betSelection.selection
        // The analytics context is the selection's own, with missionId and source from the saved
        // state added.
        toggleSelectionUseCase.toggleSelection(
            selection = selection,
            analyticsContext = betSelection.toAnalytics().copy(missionId = missionId, source = source),
        )
        // The tapped offset is packed, inset using appContext, and unpacked again before it is
        // sent with the toggled selection's id.
        coinLocationUseCase(
            listOf(selection.id),
            CoinLocation(coinLocation.x, coinLocation.y).toPacked().insetByDimension(appContext).fromPacked(),
        )
    }

    /** What the outright destination's factory takes: a view model per back stack entry. */
    interface OutrightsEvents {
        /**
         * The handle must hold competitionId; missionId and source are optional.
         */
        fun create(savedStateHandle: SavedStateHandle): CompetitionOutrightViewModel
    }
}
