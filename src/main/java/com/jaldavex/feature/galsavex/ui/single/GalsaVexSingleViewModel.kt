package com.jaldavex.feature.galsavex.ui.single

import app.elrevia.JalveDorAnalytics
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import betplacement.BetPlacementSelection
import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import zalnovik.GetZalnoVikStateUseCase
import betting.settings.BetSettings
import jalvedor.calculation.GetGalsaVexStateUseCase
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.orEmpty
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardKey
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.MetaStakeFieldData
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.BetSettingsRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import eligibility.EligibilityRequest
import app.extensions.orFalse
import app.extensions.toFormattedAmount
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bets.placement.BetPlacementListener
import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.mapping.SelectionMapper
import missionbanner.MissionBannerViewState
import removal.RemoveSelectionsParams
import app.betting.model2.SwipeSource
import challenge.reward.MissionRewardFormatter
import app.pelsatro.ZalnoVikState
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SingleState
import betting4.BetType
import betting4.GalsaVex
import betting4.Selection
import slip.decimalOf
import betting4.zeroAmount
import slip.zeroOdds
import tracking.AnalyticsBetType
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexSelectionRemover
import usecases.BettingSlipStreamSource
import betting.slip.SelectionCountUseCase
import betting.slip.SelectionStakeUpdater
import betting.slip.SelectionToggleUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * View model of the single bets tab. It builds cards, footer and header from the slip, keeps
 * per-selection eligibility in step, drives the mission banner, and places bets through the parent
 * GalsaVexViewModel.
 */
class GalsaVexSingleViewModel(
    appContext: Context,
    galsaVexSingleConverter: GalsaVexSingleUiMapper,
    betsSettingsManager: BetSettingsRepository,
    meldaLioManager: MeldaLioRelays,
    frontSharedComponentsMapper: PelmeVoStateMapper,
    getGalsaVexUseCase: BettingSlipStreamSource,
    missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionRewardFormatter,
    updateSelectionEligibilityUseCase: SelectionToggleUseCase,
    galsaVexSelectionUseCase: SelectionCountUseCase,
    private val getSingleState: GetGalsaVexStateUseCase,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    private val frontSharedComponentsSelectionMapper: SelectionMapper,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val updateSelectionStakeUseCase: SelectionStakeUpdater,
    private val stakeFieldHandler: StakeFieldStore,
    private val footerViewStateUpdater: GalsaVexStakeUpdater,
    private val keyboardActionHandler: StakeKeyboardHandler,
    private val stakeParser: StakeParser,
    private val placeSingleBetUseCase: SingleBetPlacer,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val galsaVexViewModel: GalsaVexViewModel,
) : ScopedViewModel<GalsaVexSingleViewState, Nothing>(
    appContext,
    initialState = GalsaVexSingleViewState()
), BetPlacementListener, KeyboardListener {

    // Fires after every view state built from the slip and drives the delayed odds trend reset.
    private val eventModifiedRelay: PublishRelay<Unit> = PublishRelay.create()

    // Starts at false and, as a BehaviorRelay, replays its latest value, so the combined stream
    // can build a state before any bet is placed.
    private val isUpdateActionProcessing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private var betOnGoingJob: Job? = null

    private var betSettings: BetSettings? = null

    // The slip behind the previous view state. It is the baseline for odds trends.
    private var oldGalsaVex = GalsaVex()

    // The latest slip from the stream. It is used for trends, placement and analytics.
    private var updatedGalsaVex = GalsaVex()

    private var singleSlip: SingleState? = null

    private var missionEligibility: MissionEligibility = MissionEligibility.IneligibleState

    // Selections of the last slip seen by the eligibility stream. They are the baseline for
    // finding added or changed selections.
    private var selections: List<Selection> = emptyList()

    init {
        Observable.combineLatest(
            getGalsaVexUseCase.execute(),
            betsSettingsManager.observeBetSettings(),
            isUpdateActionProcessing.distinctUntilChanged(),
        ) { galsaVex, betSettings, isBetOngoing ->
            this.betSettings = betSettings
            updatedGalsaVex = galsaVex
            val singleState = getSingleState.execute(galsaVex)
            singleSlip = singleState
            galsaVexSingleConverter.convert(
                singleState,
                singleState,
                frontSharedComponentsMapper.map(betSettings),
                updatedGalsaVex.isDradalor,
                isBetOngoing,
            )
        }
            .map { state -> state.updateOddsTrends() }
            .subscribe { galsaVexSingleViewState ->
                eventModifiedRelay.accept(Unit)
                // Must run after updateOddsTrends in the map step. That step compares
                // oldGalsaVex with updatedGalsaVex, so moving this assignment earlier would
                // make both the same and no trend would ever show.
                oldGalsaVex = updatedGalsaVex
                updateState { oldState ->
                    if (oldState.cards.none { it.hasSuggestedBets } &&
                        galsaVexSingleViewState.cards.any { it.hasSuggestedBets }
                    ) {
                        trackFirstSelectionRemoved()
                    }
                    // Only cards, footer and header are replaced. missionEligibilityState and
                    // isUiLocked come from other subscriptions and are kept.
                    oldState.copy(
                        cards = galsaVexSingleViewState.cards,
                        footer = galsaVexSingleViewState.footer,
                        header = galsaVexSingleViewState.header,
                    )
                }
            }
            .let(::addDisposable)

        getGalsaVexUseCase.execute()
            .observeOn(Schedulers.computation())
            .distinctUntilChanged { first, second ->
                if (first.isDradalor == second.isDradalor && first.selections.size == second.selections.size) {
                    val ids = first.selections.map { it.id }
                    ids.all { id -> second.selections.map { it.id }.toSet().contains(id) } &&
                        first.selections.all { selection ->
                            val other = second.selections.find { it.id == selection.id }
                            other != null &&
                                selection.odds == other.odds &&
                                selection.stake == other.stake &&
                                selection.event.isLive == other.event.isLive
                        }
                } else {
                    false
                }
            }
            .switchMap { galsaVex ->
                // Only the added or modified selections need a new eligibility check
                val changedSelections = when {
                    // A slip that grew rechecks only the new ids. For example, previous [a, b] and
                    // new [a, b, c] checks only c.
                    galsaVex.selections.size > selections.size -> {
                        galsaVex.selections.filter { selection ->
                            !selections.map { it.id }.toSet().contains(selection.id)
                        }
                    }

                    // With the same count, only selections whose odds, stake or live flag changed
                    // are rechecked. If none changed, every selection is rechecked, for example
                    // when only isDradalor flipped or ids were swapped.
                    galsaVex.selections.size == selections.size -> {
                        galsaVex.selections.filter { selection ->
                            val previous = selections.find { it.id == selection.id }
                            previous != null && (
                                selection.odds != previous.odds ||
                                    selection.stake != previous.stake ||
                                    selection.event.isLive != previous.event.isLive
                                )
                        }.ifEmpty { null } ?: galsaVex.selections
                    }

                    else -> null
                }
                // The baseline moves to this slip before the eligibility requests finish, so the
                // next emission is compared with this slip even while requests are still pending.
                selections = galsaVex.selections
                // A slip that shrank gives null, and an empty list gives none, so removing a
                // selection starts no eligibility request.
                Observable.fromIterable(if (changedSelections.isNullOrEmpty()) emptyList() else changedSelections)
                    .switchMap { selection ->
                        missionEligibilityManager.observeSelectionEligibility(
                            Observable.just(toEligibilityRequest(selection)),
                            Observable.just(selection.odds.toBigDecimal()),
                            Observable.just(selection.stake.toBigDecimal()),
                            Observable.just(galsaVex.isDradalor),
                        ).map { isEligible ->
                            if (selection.isEligible != isEligible) {
                                // The comparator above ignores isEligible, so a slip that differs
                                // only by this write counts as unchanged and does not start
                                // another check.
                                updateSelectionEligibilityUseCase.execute(selection.id, isEligible)
                            }
                        }
                    }
            }
            .subscribe()
            .let(::addDisposable)

        Observable.combineLatest(
            getGalsaVexUseCase.execute(),
            missionManager.cyroVanHasBetPlaceGoal(),
            missionEligibilityManager.cyroVanEligibility()
                .distinctUntilChanged(),
            meldaLioManager.firstBetXpFront().observeEnabled(),
        ) { galsaVex, cyroVanHasBetPlaceGoal, cyroVanEligible, firstBetXpFrontEnabled ->
            val stakedSelectionsCount = galsaVex.selections.count { it.stake.compareTo(zeroAmount) > 0 }
            // singleSlip is written by the first subscription and may lag this galsaVex. While
            // it is still null the banner stays hidden.
            val totalStake = singleSlip?.totalStake?.toBigDecimal()
            // The banner shows only with the flag on, at least one selection, at most one staked
            // selection, no dradalor, a known total, a bet-place goal and an Eligible offer. Two
            // staked selections hide it.
            if (firstBetXpFrontEnabled &&
                galsaVex.selections.isNotEmpty() &&
                stakedSelectionsCount <= 1 &&
                !galsaVex.isDradalor &&
                totalStake != null &&
                cyroVanHasBetPlaceGoal.value.orFalse() &&
                cyroVanEligible is MissionEligibility.Eligible
            ) {
                missionEligibility = cyroVanEligible
                missionEligibilityBannerConverter.convert(totalStake, cyroVanEligible)
            } else {
                missionEligibility = MissionEligibility.IneligibleState
                MissionBannerViewState()
            }
        }.subscribe { viewState ->
            updateState {
                it.copy(
                    missionEligibilityState = viewState
                )
            }
        }.let(::addDisposable)

        galsaVexSelectionUseCase.observeSelectionCount()
            .filter { it == 0 }
            .subscribe {
                // When the slip empties, stake fields are reset so a new selection starts from an
                // empty field.
                stakeFieldHandler.reset()
            }
            .let(::addDisposable)

        // Clear odds trends 3 seconds after a betting slip update
        eventModifiedRelay.delay(3_000, TimeUnit.MILLISECONDS).subscribe {
            clearOddsTrends()
        }.let(::addDisposable)

        viewModelScope.launch {
            galsaVexViewModel.isUiLocked.collectLatest { isUiLocked ->
                updateState { it.copy(isUiLocked = isUiLocked) }
            }
        }

        viewModelScope.launch {
            stakeFieldHandler.stakeUpdates().collect { events ->
                events.forEach { event ->
                    applyStakeUpdate(event)
                    // Besides updating the displayed text, pushes the parsed amount into the slip,
                    // the same as onStakeChanged does.
                    val decimal = stakeParser.parse(event.data.value.text)
                    updateSelectionStakeUseCase.execute(
                        event.id,
                        decimalOf(
                            decimal.toDouble()
                        )
                    )
                }
            }
        }
    }

    // Clears the in-progress flag and unlocks the shared UI on every creation, so a lock left by a
    // cancelled placement does not persist.
    override fun onCreateHook() {
        isUpdateActionProcessing.accept(false)
        galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
        super.onCreateHook()
    }

    override fun onStartHook() {
        galsaVexViewModel.onTabStarted()
        super.onStartHook()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        galsaVexViewModel.onTabResumed(this)
    }

    fun handleAction(action: JalveDorAction) {
        when (action) {
            is JalveDorAction.FocusChangeAction -> setSelectionDradalor(action.id, action.hasFocus)
            is JalveDorAction.DeleteAction -> deleteSelection(action.id, action.unselectedBetActionType)
            JalveDorAction.BetAction -> placeSingleBets()
            is JalveDorAction.StakeChangeAction -> onStakeChanged(action.id, action.stakeFieldValue)
            is JalveDorAction.SwitchChangeAction -> toggleDradalor(action.checked)
            JalveDorAction.TaxIconClickAction -> galsaVexViewModel.onAction(GalsaVexAction.TaxIconClick(
                BetType.SINGLE))
            is JalveDorAction.AcceptSuggestedBet -> galsaVexViewModel.onAction(GalsaVexAction.AcceptSuggestedBet(action.selectionId))
            JalveDorAction.HideSuggestedBetsAction -> {
                trackFirstSelectionEdited()
            }
            is JalveDorAction.AttachCustomKeyboard -> {
                sendSingleBetAction()
            }
        }
    }

    override fun onKeyboardInput(item: SuggestedStakeItem) {
        keyboardActionHandler.onSuggestedStake(item, stakeFieldHandler.focusedStakeField()?.id ?: "")
    }

    override fun onKeyboardAction(key: KeyboardKey) {
        val stakeField = stakeFieldHandler.focusedStakeField()
        keyboardActionHandler.onKey(
            key,
            stakeField?.id ?: "", orEmpty(stakeField?.data?.value)
        )
    }

    override fun onPlaceBetClicked() {
        placeSingleBets()
    }

    private fun sendSingleBetAction() {
        galsaVexViewModel.onAction(GalsaVexAction.AttachKeyboard("single_bet"))
    }

    // Delete a selection
    private fun deleteSelection(id: String, unselectedBetActionType: SwipeSource) {
        // The local stake field is dropped first, then the selection is removed from the slip
        // under the same id.
        stakeFieldHandler.removeStakeField(id)
        deleteSelectionsUseCase.execute(
            listOf(id),
            RemoveSelectionsParams(
                listOf(id),
                unselectedBetActionType = unselectedBetActionType
            )
        )
    }

    /**
     * Updates the focus of the stake field of a selection and refreshes the stake of every card.
     *
     * @param id The unique identifier of the selection to update.
     * @param hasFocus Whether the stake field of the selection has focus.
     */
    private fun setSelectionDradalor(id: String, hasFocus: Boolean) {
        stakeFieldHandler.setFocus(id, hasFocus)
        updateState { state ->
            state.copy(
                cards = state.cards.map { card ->
                    if (card.id == id) {
                        card.copy(
                            stake = footerViewStateUpdater.update(
                                stakeFieldHandler.getStakeField(id),
                                card.stake,
                                hasFocus
                            )
                        )
                    } else {
                        // Empty the field of the other cards when their stake is zero
                        card.copy(
                            stake = card.stake.copy(
                                value = if (card.stake.amount == zeroAmount) TextFieldValue() else card.stake.value
                            )
                        )
                    }
                }
            )
        }
    }

    // Update the stake field and the stake of the selection
    private fun onStakeChanged(
        id: String,
        stakeFieldValue: TextFieldValue,
    ) {
        stakeFieldHandler.updateStake(id, stakeFieldValue)
        val decimal = stakeParser.parse(stakeFieldValue.text)
        updateSelectionStakeUseCase.execute(
            id,
            decimalOf(decimal.toDouble()),
        )
    }

    private fun toggleDradalor(checked: Boolean) {
        toggleDradalorUseCase.execute(checked)
    }

    // Does nothing until the first slip has produced singleSlip, or when the parent refuses the
    // total stake.
    private fun placeSingleBets() {
        singleSlip?.let { singleState ->
            if (galsaVexViewModel.canPlaceBet(singleState.totalStake.toBigDecimal(), updatedGalsaVex.isDradalor)) {
                // The filtered list is used only for analytics. placeBet below receives the whole
                // updatedGalsaVex.
                val selections = singleState.selections.filter { selection ->
                    selection.errorStatus == SelectionErrorStatus.NONE && selection.selection.stake
                        .compareTo(zeroAmount) > 0
                }.map { it.selection }
                trackSinglesPlacement(selections, singleState.isDradalor)

                // A new placement cancels the previous one. A job cancelled while suspended in
                // placeBet skips the reset and unlock that follow it.
                betOnGoingJob?.cancel(CancellationException("Place a new Single bet"))
                betOnGoingJob = registerJob(
                    viewModelScope.launch {
                        // Feeds the combined stream as isBetOngoing, so the cards show a bet in
                        // progress until the result arrives.
                        isUpdateActionProcessing.accept(true)
                        galsaVexViewModel.onAction(GalsaVexAction.BetPlacementStarted)
                        galsaVexViewModel.onAction(GalsaVexAction.LockUi(true))
                        val result = placeSingleBetUseCase.placeBet(updatedGalsaVex)
                        // Reset before the error check so that success and failure both leave the
                        // UI unlocked.
                        isUpdateActionProcessing.accept(false)
                        galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
                        if (result.isErr) {
                            galsaVexViewModel.handleBetError(result.error)
                            return@launch
                        }
                        when (val placedBet = result.value) {
                            is BetRequestBase.ReOfferBetRequest -> {
                                // Passes this as the BetPlacementListener. Its onPlaceBetClicked runs
                                // placeSingleBets again.
                                galsaVexViewModel.onAction(
                                    GalsaVexAction.DisplayReOffer(
                                        placedBet,
                                        this@GalsaVexSingleViewModel
                                    )
                                )
                            }

                            is BetRequestBase.NominalBetRequest -> {
                                val bets = placedBet.bets
                                val placements = bets.map { it.betId }

                                // Uses the selections filtered before placement together with the
                                // bet ids returned by the placement.
                                trackPlacementSingles(selections, singleState.isDradalor, placements)
                                trackSelectionDetails(bets, singleState)

                                val zalnoVikState: ZalnoVikState =
                                    getZalnoVikStateUseCase.execute(placedBet)
                                val stakeChanges =
                                    bets.map { it.stake.toFormattedAmount() }
                                galsaVexViewModel.onAction(GalsaVexAction.SaveStakes(stakeChanges, "single_bet"))
                                galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
                                galsaVexViewModel.onAction(GalsaVexAction.DisplayRecap(
                                    zalnoVikState,
                                    placements))
                            }
                        }
                    }
                )
            }
        }
    }

    // Selection and event ids must be numeric strings, because toLong throws NumberFormatException
    // otherwise.
    private fun toEligibilityRequest(selection: Selection): EligibilityRequest =
        EligibilityRequest(selection.id.toLong(), selection.event.id.toLong(), selection.event.isLive)

    private fun clearOddsTrends() {
        updateState { state ->
            state.copy(
                cards = state.cards.map { card ->
                    val trend = when (card.bettingTag.spec.trend) {
                        // Up and down fall back to DEFAULT while SUSPENDED is kept, so clearing
                        // trends never hides a suspension.
                        OddsTrend.DEFAULT, OddsTrend.TREND_UP, OddsTrend.TREND_DOWN -> OddsTrend.DEFAULT
                        OddsTrend.SUSPENDED -> OddsTrend.SUSPENDED
                    }
                    card.copy(
                        bettingTag = card.bettingTag.copy(
                            spec = card.bettingTag.spec.copy(trend = trend)
                        )
                    )
                }
            )
        }
    }

    private fun GalsaVexSingleViewState.updateOddsTrends(): GalsaVexSingleViewState {
        // On the first emission, or with an empty slip on either side, cards keep the trend the
        // mapper gave them.
        if (oldGalsaVex.selections.isEmpty() || updatedGalsaVex.selections.isEmpty()) return this
        val cardsWithTrend = cards.map { cardItem ->
            val oldOdds = oldGalsaVex.selections.find { it.id == cardItem.id }?.odds

            val newOdd = updatedGalsaVex.selections.find { it.id == cardItem.id }?.odds

            // Checked before the odds so a suspended card is never marked up or down.
            if (cardItem.bettingTag.spec.trend == OddsTrend.SUSPENDED) {
                return@map cardItem
            }

            // A previous price of zero or less is not a baseline. For example, 1.80 to 2.10 gives
            // TREND_UP, 2.10 to 1.80 gives TREND_DOWN, and 0 to 2.10 gives no trend.
            if (oldOdds != null && newOdd != null && oldOdds.compareTo(zeroOdds()) > 0 && newOdd.compareTo(
                    oldOdds
                ) > 0
            ) {
                return@map cardItem.copy(
                    bettingTag = cardItem.bettingTag.copy(
                        spec = cardItem.bettingTag.spec.copy(trend = OddsTrend.TREND_UP)
                    )
                )
            } else if (oldOdds != null && newOdd != null && oldOdds.compareTo(zeroOdds()) > 0 && newOdd.compareTo(
                    oldOdds
                ) < 0
            ) {
                return@map cardItem.copy(
                    bettingTag = cardItem.bettingTag.copy(
                        spec = cardItem.bettingTag.spec.copy(trend = OddsTrend.TREND_DOWN)
                    )
                )
            } else {
                return@map cardItem
            }
        }
        return copy(cards = cardsWithTrend)
    }

    private fun trackFirstSelectionEdited() {
        // Sends an empty name when the slip has no selection.
        galsaVexAnalyticsManager.trackSelectionEdited(updatedGalsaVex.selections.firstOrNull()?.name ?: "")
        updateState { state ->
            // Hide the suggested bets of every card
            state.copy(cards = state.cards.map { it.copy(showSuggestedBets = false) })
        }
    }

    private fun trackFirstSelectionRemoved() {
        // Sends an empty name when the slip has no selection.
        galsaVexAnalyticsManager.trackSelectionRemoved(updatedGalsaVex.selections.firstOrNull()?.name ?: "")
    }

    private fun trackPlacementSingles(selections: List<Selection>, isDradaLor: Boolean, placements: List<*>) {
        val firstSelection = selections.firstOrNull()
        // One selection is SINGLE. Any other count, zero included, is SINGLES.
        val isSingle = selections.size == 1
        val type = when {
            isSingle -> AnalyticsBetType.SINGLE
            else -> AnalyticsBetType.SINGLES
        }

        galsaVexAnalyticsManager.trackBetPlaced(
            selections,
            placements,
            type,
            isDradaLor,
            firstSelection?.stake?.toDouble(),
            selections.size,
            firstSelection?.odds?.toDouble(),
            favoNumber = stakeFieldHandler.favoNumber()?.toString()
        )
    }

    private fun trackSelectionDetails(bets: List<BetResponse>, singleState: SingleState) {
        bets.forEach {
            // Each bet needs at least one selection and the first must be Classic. Otherwise the
            // index or the cast throws. The event list is empty when no single selection matches
            // that id.
            galsaVexAnalyticsManager.trackBetDetails(
                it.stake,
                it.isDradalor,
                it.selections.filterIsInstance<BetPlacementSelection.Classic>().map { betSelection ->
                    betSelection.selectionId.toString()
                },
                singleState.selections.firstOrNull { singleSelection ->
                    singleSelection.selection.id == (it.selections[0] as BetPlacementSelection.Classic).selectionId
                        .toString()
                }?.selection?.event?.id?.let { eventId -> listOf(eventId) }
                    ?: emptyList()
            )
        }
    }

    private fun trackSinglesPlacement(slips: List<Selection>, isDradalor: Boolean) {
        val firstSelection = slips.firstOrNull()
        // One selection is SINGLE. Any other count, zero included, is SINGLES.
        val isSingle = slips.size == 1
        val betType = when {
            isSingle -> AnalyticsBetType.SINGLE
            else -> AnalyticsBetType.SINGLES
        }

        galsaVexAnalyticsManager.trackBetPlacement(
            slips,
            betType,
            isDradalor,
            firstSelection?.stake?.toDouble(),
            firstSelection?.odds?.toDouble(),
            favoNumber = stakeFieldHandler.favoNumber()?.toString()
        )
    }

    private fun applyStakeUpdate(stakeFieldData: MetaStakeFieldData) {
        updateState { it.setStakeInState(stakeFieldData) }
    }

    private fun GalsaVexSingleViewState.setStakeInState(
        stakeFieldData: MetaStakeFieldData,
    ): GalsaVexSingleViewState {
        return copy(
            cards = cards.map {
                // Only the text of the matching card changes. Its amount and the other cards stay
                // as they were.
                if (it.id == stakeFieldData.id) {
                    it.copy(
                        stake = it.stake.copy(
                            value = stakeFieldData.data.value
                        )
                    )
                } else {
                    it
                }
            }
        )
    }

    // Each instance is tied to the parent GalsaVexViewModel it reports actions to.
    interface GalsaVexSingleViewModelFactory {
        fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexSingleViewModel
    }

    companion object
}
