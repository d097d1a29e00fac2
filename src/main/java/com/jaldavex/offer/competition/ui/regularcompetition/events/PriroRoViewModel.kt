/*
 * Drives a competition's events screen. On start it combines five streams into one: market data
 * for the current filter, bet mode, toggled selection ids, edited-bet selection ids and a
 * top-players feature flag. Each successful result becomes event-card rows, filter chips and an
 * optional top-player carousel in the view state. handleAction routes user input to navigation
 * effects, selection toggling with coin-location submission, or filter changes that restart market
 * observation through filterQuery. Clicks are resolved against priroRo and topPlayers, so they act
 * only on items from the latest load.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import app.analytics.competition.CompetitionAnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.analytics.AnalyticsEventName
import betmode.BetMode
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import popularselection.withBetSelection
import selectionmapping.toAnalytics
import selectionmapping.toBetSelection
import selectionmapping.toGalsaVexAnalytics
import selectionmapping.toSelection
import app.card.CardEvent
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.domain.usecase.CompetitionMarketFlowUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import app.competition.CompetitionDomain
import app.betting.model2.ContentTab as ContentTabRh
import pelmevo.PelmeVoRepository
import app.event3.MatchMapper
import app.extensions.doNothing
import app.meldalio.FeatureFlag
import competition2.toFilterChips
import app.competition2.CompetitionInfo
import io.reactivex.Observable
import io.reactivex.functions.Function5
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import androidx.compose.ui.unit.IntOffset
import app.layout.fromPacked
import app.layout.insetByDimension
import app.layout.toPacked
import app.match2.CoinLocation
import app.markets.OddsClickData
import app.platform.SystemWrapper
import app.topplayer.TopPlayer
import app.analytics5.OfferCategory
import app.analytics5.TopPlayerAnalytics
import betting2.Visibility

class PriroRoViewModel(
    private val appContext: Context,
    private val analyticsManager: CompetitionAnalyticsTracker,
    private val topPlayerAnalyticsManager: TopPlayerAnalytics,
    savedStateHandle: SavedStateHandle,
    private val pelmeVoRepository: PelmeVoRepository,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val priroRoViewStateConverter: RegularPriroRoMapper,
    private val topPlayerViewStateConverter: TopPlayerViewStateConverter,
    private val cardEventMapper: MatchMapper,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val getCompetitionUseCase: CompetitionMarketFlowUseCase,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val systemWrapper: SystemWrapper,
    private val defaultDispatcher: CoroutineDispatcher
) : ScopedViewModel<PriroRoViewState, RegularPriroRoAction>(
    appContext,
    PriroRoViewState()
) {
    /**
     * competitionId must be present in saved state, or the `!!` throws at construction. It is read
     * as Number so both Int and Long arguments work.
     */
    private val competitionId: Long = savedStateHandle.get<Number>("competitionId")!!.toLong()
    private val missionId: String? = savedStateHandle["missionId"]
    private val source: String? = savedStateHandle["source"]
    private var priroRo: List<CardEvent> = emptyList()
    private var topPlayers: List<TopPlayer> = emptyList()
    /**
     * An empty query means no filter has been picked yet. The empty string is still sent to
     * observeMarket, while the chip selection falls back to the first filter code on load.
     */
    private val filterQuery = MutableStateFlow("")
    private var betMode: BetMode = BetMode.BET

    /**
     * flatMapLatest cancels the previous market observation whenever filterQuery changes, so only
     * the newest filter's data arrives. distinctUntilChanged drops repeated equal results. The
     * flow is bridged to Rx on defaultDispatcher for combineLatest.
     */
    private fun buildCombinedEventsStream(): Observable<Result<CompetitionDomain, Throwable>> {
        return filterQuery
            .flatMapLatest { filter ->
                getCompetitionUseCase.observeMarket(competitionId, filter)
            }
            .distinctUntilChanged()
            .asObservable(defaultDispatcher)
    }

    /**
     * Emits the navigation effect, then starts a MATCH Apdex measure stamped with the current
     * time.
     */
    private fun openMatch(eventId: Long) {
        emitEffect(RegularPriroRoAction.GoToMatchDetails(eventId))
        startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())
    }

    /**
     * Holds one snapshot of the latest value from each of the five streams combined in
     * onStartHook.
     */
    data class CombineEventsData(
        val competition: Result<CompetitionDomain, Throwable>,
        val betMode: BetMode,
        val toggledSelectionIds: List<String>,
        val selectionsFromPelmeVo: List<String>,
        val topPlayersEnabled: Boolean,
    )

    /**
     * Holds the edited bet's selection ids as last recorded by combineEventsData.
     */
    private var selectionsFromEditedBet: List<String> = emptyList()
    /**
     * Holds the header of the last successful load. Before the first load it is a default Info,
     * and onFilterChanged reads its sport from here.
     */
    private var bettingState: CompetitionInfo.Info = CompetitionInfo.Info()

    /**
     * Records the bet mode and edited-bet ids as fields, then merges toggled and edited ids. For
     * example, toggled ["a","b"] and edited ["b","c"] give ["a","b","c"], because distinct keeps
     * the first occurrence in order.
     */
    private fun combineEventsData(
        result: Result<CompetitionDomain, Throwable>,
        betMode: BetMode,
        toggledSelectionIds: List<String>,
        selectionsFromPelmeVo: List<String>,
        topPlayersEnabled: Boolean
    ): CombineEventsData {
        this.betMode = betMode
        selectionsFromEditedBet = selectionsFromPelmeVo
        return CombineEventsData(
            result,
            betMode,
            (toggledSelectionIds + selectionsFromPelmeVo).distinct(),
            selectionsFromPelmeVo,
            topPlayersEnabled,
        )
    }

    /**
     * Only an Ok result changes anything; an error result leaves the view state exactly as it was.
     * The opt-in is needed for result.value, which is read only after the isOk check.
     */
    @OptIn(UnsafeResultValueAccess::class)
    private fun onCombinedDataLoaded(data: CombineEventsData) {
        val result = data.competition
        if (result.isOk) {
            val competition = result.value
            bettingState = competition.header
            // Events are sorted by date, earliest first. sortedBy is stable, so events with equal
            // dates keep the mapper's order.
            val cardEvents = competition.matches
                .map(cardEventMapper::toDomain)
                .sortedBy { it.scoreboard.event.date }
            // The previous priroRo is passed as oldEvents here, so it must not be
            // replaced until after this call.
            val rowsState = priroRoViewStateConverter.toViewStates(
                cardEvents = cardEvents,
                previousEvents = priroRo,
                toggledSelectionIds = data.toggledSelectionIds,
                betMode = data.betMode,
                selectionsFromPelmeVo = data.selectionsFromPelmeVo
            ).toPersistentList()
            // priroRo is replaced only after the converter call, so the converter still sees the
            // previous events and click handlers see the new ones.
            priroRo = cardEvents
            // A blank query falls back to the first filter's code, or "" when there are no
            // filters. This keeps a chip marked as selected before the user picks one.
            val currentFilterId = filterQuery.value.ifBlank {
                competition.filters.firstOrNull()?.code.orEmpty()
            }

            // When the flag is off the carousel is dropped, so topPlayers is emptied and the view
            // state gets null.
            val top = competition.topPlayersCarousel.takeIf { data.topPlayersEnabled }
            // The previous list is captured before it is overwritten. Each new player is then
            // given the odds of the old player with the same selectionId, or null on the first
            // load or for new players.
            val previousTopPlayers = topPlayers
            topPlayers = top?.topPlayers.orEmpty()
            val finalTopPlayersViewState = if (top != null) {
                CompetitionTopPlayersViewState(
                    title = top.title,
                    topPlayers = top
                        .topPlayers
                        .mapIndexed { index, topPlayer ->
                            val refTopPlayer = previousTopPlayers.find {
                                it.selectionId == topPlayer.selectionId
                            }

                            topPlayerViewStateConverter.toViewState(
                                topPlayer,
                                refTopPlayer?.odds,
                                index,
                                isSelected = data.toggledSelectionIds.contains(topPlayer.selectionId.toString()),
                                isDisabled = false
                            )
                        }.toPersistentList(),
                )
            } else {
                null
            }

            updateState {
                it.copy(
                    eventCardViewStates = rowsState,
                    marketsFilter = competition.filters.toFilterChips(currentFilterId),
                    topPlayersViewState = Visibility.visibilityOf(finalTopPlayersViewState),
                    isRefreshing = false
                )
            }
        }
    }

    /**
     * Opens the match only if the id is in the last loaded events; unknown ids are ignored.
     */
    private fun onMatchSelected(eventId: Long) {
        val selectedCardEvent = priroRo.find { it -> it.eventId == eventId }
        selectedCardEvent?.let {
            openMatch(eventId)
        }
    }

    /**
     * Looks up the bet selection by market and selection id in the loaded events. It then toggles
     * it, adding missionId and source from saved state to the analytics, and submits the unpacked
     * tap position for the coin animation.
     */
    private fun onSelectionRequested(data: OddsClickData) {
        priroRo.withBetSelection(data.parentId, data.marketSelectionId) { betSelection ->
            val selection = betSelection.toSelection()
            toggleSelectionUseCase.toggleSelection(
                selection = selection,
                analyticsContext = betSelection.toAnalytics().copy(missionId = missionId, source = source)
            )
            coinLocationUseCase(
                listOf(selection.id),
                data.oddViewPos.fromPacked()
            )
        }
    }

    /**
     * The card tap is tracked before the lookup, so it is recorded even when no loaded player
     * matches.
     */
    private fun onCompetitionTopPlayerSelected(eventId: Long) {
        topPlayerAnalyticsManager.trackSelectedTopPlayerCard(OfferCategory.COMPETITION)
        val selectedTopPlayer = topPlayers.find { it -> it.eventId == eventId }
        selectedTopPlayer?.let {
            openMatch(eventId)
        }
    }

    /**
     * coinLocationX carries the whole packed tap position, not just its x value. The position in
     * the section is 1-based: the third player, at index 2, reports 3.
     */
    private fun onTopPlayerBetSelected(selectionId: Long, coinLocationX: Long) {
        val selectedTopPlayer = topPlayers.find { it -> it.selectionId == selectionId }
        selectedTopPlayer?.let {
            val selection = selectedTopPlayer.toBetSelection(selectionId)
            // toBetSelection may return null, in which case nothing is toggled and no coin
            // location is submitted.
            selection?.let { contestSelection ->
                val placedBet = contestSelection.toSelection()
                toggleSelectionUseCase.toggleSelection(
                    selection = placedBet,
                    analyticsContext = contestSelection.toGalsaVexAnalytics(
                        sectionIndex = 1,
                        positionInSection = topPlayers.indexOf(selectedTopPlayer) + 1,
                        selectionType = ContentTabRh.TOP_PLAYERS
                    )
                )

                coinLocationUseCase(
                    listOf(placedBet.id),
                    coinLocationX.insetByDimension(appContext).fromPacked()
                )
            }
        }
    }

    /**
     * The filter is tracked at once with the sport of the last loaded header. Emitting into the
     * StateFlow then restarts market observation. Re-selecting the current filter emits nothing,
     * because StateFlow ignores equal values.
     */
    private fun onFilterChanged(filterId: String) {
        analyticsManager.trackCompetitionPageFilter(
            sportId = bettingState.sportEnum.id,
            marketTypeCode = filterId
        )
        viewModelScope.launch {
            filterQuery.emit(filterId)
        }
    }

    /**
     * Each start opens a COMPETITION_EVENTS Apdex measure and a new subscription, registered
     * through addStopDisposable. combineLatest emits nothing until all five sources have emitted
     * at least once. After that, any single change rebuilds the state.
     */
    override fun onStartHook() {
        super.onStartHook()
        startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
        Observable.combineLatest(
            buildCombinedEventsStream(),
            pelmeVoRepository.observeBetMode(),
            getToggledSelectionsUseCase.observeSelectionIds(),
            // The slip changes when an edition starts or ends; the edited bet is read on each one.
            getSelectionsFromEditedBetUseCase.observeUpdates().map {
                // When there is no edited bet the list is empty, so no ids are merged.
                pelmeVoRepository.getEditedBet()?.selections?.map { selection -> selection.id }.orEmpty()
            },
            observeMeldaLioUseCase.observe(FeatureFlag.TopPlayersOnCompetitionAllOfferFrontEnabled)
                .asObservable(defaultDispatcher),
            Function5(this::combineEventsData)
        ).subscribe(this::onCombinedDataLoaded)
            .addStopDisposable()
    }

    override fun clearStopResources() {
        super.clearStopResources()
        // Drops the COMPETITION_EVENTS measure opened in onStartHook.
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.COMPETITION_EVENTS)
    }

    /**
     * Refresh and BackToTop are deliberate no-ops. The qualified PriroRoAction cases handle the
     * event list. The unqualified ClickOnCard and ClickOnOdds branches route to the top-player
     * handlers.
     */
    fun handleAction(action: PriroRoAction) {
        when (action) {
            is PriroRoAction.Refresh,
            is PriroRoAction.BackToTop -> {
                doNothing()
            }

            is PriroRoAction.ScreenRendered -> {
                // Passes the render timestamp for the COMPETITION_EVENTS measure started in
                // onStartHook.
                stopApdexMeasureUseCase.add(AnalyticsEventName.COMPETITION_EVENTS, action.timestamp)
            }

            is PriroRoAction.SelectEventFilter -> {
                onFilterChanged(action.filterId)
            }

            is PriroRoAction.ClickOnEmptyMarket -> {
                // A tap on an empty market opens the match just as a card tap does.
                onMatchSelected(action.eventId)
            }

            is PriroRoAction.ClickOnCard -> {
                onMatchSelected(action.eventId)
            }

            is PriroRoAction.ClickOnOdds -> {
                // The tap position is packed, inset by a dimension from appContext, and unpacked
                // again in onSelectionRequested before being submitted.
                onSelectionRequested(
                    OddsClickData(
                        parentId = action.marketId,
                        marketSelectionId = action.selectionId,
                        oddViewPos = action.coinLocation.toPacked().insetByDimension(appContext)
                    )
                )
            }

            is PriroRoAction.ClickOnSuspendedOdds -> {
                onSuspendedOddsClicked()
            }

            is ClickOnCard -> {
                onCompetitionTopPlayerSelected(action.eventId)
            }

            is ClickOnOdds -> {
                // The whole coin location is packed into one Long here; onTopPlayerBetSelected
                // insets and unpacks it.
                onTopPlayerBetSelected(action.selectionId, action.coinLocation.toPacked())
            }
        }
    }

    private fun onSuspendedOddsClicked() {
        // Shows the suspended-odds tooltip as a one-off effect; no selection is toggled.
        emitEffect(RegularPriroRoAction.DisplaySuspendedOddsTooltip.INSTANCE)
    }

    /** The tapped position as the coin animation takes it, packed into a Long. */
    private fun IntOffset.toPacked(): Long = CoinLocation(x, y).toPacked()

    /**
     * Builds the view model for one SavedStateHandle, which must contain competitionId.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PriroRoViewModel
    }
}
