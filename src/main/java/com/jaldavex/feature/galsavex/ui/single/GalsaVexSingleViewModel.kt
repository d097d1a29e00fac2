/*
 * Turns the betting slip into the single-bets tab state and places single bets from it. A
 * three-source stream (slip, bet settings, ongoing flag) computes a SingleState, maps it to cards
 * and footer, and marks odds trends by comparing the previous slip with the new one; each result
 * also starts a delayed clear of those trends. Separate streams recheck mission eligibility for
 * changed selections, build the mission banner, clear stake fields on an empty slip, and copy
 * stake text into cards and stakes into the slip. The fields singleSlip, updatedGalsaVex,
 * oldGalsaVex and selections are written by these streams and read later by placement, trend and
 * analytics code. Keyboard input reaches this view model only between onResumeHook and
 * clearPauseResources.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import app.betting.model.BetSelection
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.SwipeSource
import app.bets.placement.BetPlacementListener
import app.elrevia.JalveDorAnalytics
import app.fetchcache.Optional
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SingleState
import betting.settings.BetSettings
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import betting.slip.SelectionCountUseCase
import betting.slip.SelectionStakeUpdater
import betting.slip.SelectionToggleUseCase
import betting4.BetCreationMode
import betting4.BetType
import betting4.GalsaVex
import betting4.Selection
import betting4.ofDouble
import betting4.zeroAmount
import challenge.reward.MissionRewardFormatter
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jaldavex.architecture.ScopedViewModel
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
import com.jaldavex.user.settings.BetsSettingsManager
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.mapping.SelectionMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import mission.JalveDorSelectionKey
import valnofen.ValnofenEligibilityViewState
import zalnovik.GetZalnoVikStateUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * View model of the single bets tab. It builds cards and footer from the slip, keeps
 * per-selection mission eligibility in step, drives the mission banner, and places bets through
 * the parent GalsaVexViewModel.
 */
class GalsaVexSingleViewModel(
    appContext: Context,
    galsaVexSingleConverter: GalsaVexSingleUiMapper,
    betsSettingsManager: BetsSettingsManager,
    meldaLioManager: MeldaLioRelays,
    frontSharedComponentsMapper: PelmeVoStateMapper,
    getGalsaVexUseCase: GalsaVexStream,
    missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionRewardFormatter,
    updateSelectionEligibilityUseCase: SelectionToggleUseCase,
    galsaVexSelectionUseCase: SelectionCountUseCase,
    private val getSingleState: GetGalsaVexStateUseCase,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    @Suppress("unused") private val frontSharedComponentsSelectionMapper: SelectionMapper,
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
    GalsaVexSingleViewState(),
), BetPlacementListener, KeyboardListener {

    // Fires once for each view state built by the first stream. The delayed subscriber runs
    // clearOddsTrends 3 seconds after each emission, and delay does not drop earlier emissions, so
    // every update schedules its own clear.
    private val eventModifiedRelay: PublishRelay<Unit> = PublishRelay.create()

    // Starts at false and replays its latest value, so the combined stream can build a state
    // before any bet is placed.
    private val isUpdateActionProcessing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Holds the latest placement coroutine so that a new placement can cancel it before starting.
    private var betOnGoingJob: Job? = null

    // The slip as it was when the last view state was emitted, used as the baseline for odds
    // trends. It starts empty, so the first emission shows no trend because updateOddsTrends
    // returns early.
    private var oldGalsaVex = GalsaVex()

    // The latest slip seen by the first stream. Placement sends this slip, while the stake gate
    // and the analytics read singleSlip.
    private var updatedGalsaVex = GalsaVex()

    // Stays null until the first stream emits. While it is null, placeSingleBets does nothing and
    // the banner stays hidden.
    private var singleSlip: SingleState? = null

    // The selection list last seen by the eligibility stream, used to work out which selections
    // changed.
    private var selections: List<Selection> = emptyList()

    init {
        // combineLatest waits until each source has emitted once. The relay has a default value,
        // so only the slip and the settings can hold back the first state.
        Observable.combineLatest(
            getGalsaVexUseCase.observe(),
            betsSettingsManager.observeSettings(),
            isUpdateActionProcessing.distinctUntilChanged(),
        ) { galsaVex: GalsaVex, betSettings: BetSettings, isBetOngoing: Boolean ->
            updatedGalsaVex = galsaVex
            // Read before singleSlip is overwritten; otherwise toUiState would receive the new
            // state in both arguments.
            val previousState = singleSlip
            val singleState = getSingleState.computeGalsaVexState(galsaVex)
            singleSlip = singleState
            // The dradalor flag and the ongoing-bet flag go straight to the converter, so toggling
            // either flag rebuilds the cards even when the slip is unchanged.
            galsaVexSingleConverter.toUiState(
                singleState,
                previousState,
                frontSharedComponentsMapper.mapBetSettings(betSettings),
                galsaVex.isDradalor,
                isBetOngoing,
            )
        }
            .map { state -> state.updateOddsTrends() }
            .subscribe { galsaVexSingleViewState ->
                eventModifiedRelay.accept(Unit)
                // Must run after updateOddsTrends in the map step, which compares oldGalsaVex
                // with updatedGalsaVex.
                oldGalsaVex = updatedGalsaVex
                // Suggested bets are tracked only on the switch from no card showing them to at
                // least one card showing them. For example, cards [false, false] becoming [true,
                // false] tracks once, and [true] staying [true] tracks nothing.
                updateState { oldState ->
                    if (oldState.cards.none { it.displaySuggestedBets } &&
                        galsaVexSingleViewState.cards.any { it.displaySuggestedBets }
                    ) {
                        trackSuggestedBetsDisplayed()
                    }
                    // The mission banner and the open flag come from other subscriptions and are
                    // kept.
                    oldState.copy(
                        cards = galsaVexSingleViewState.cards,
                        footerViewState = galsaVexSingleViewState.footerViewState,
                        bonusBannerViewState = galsaVexSingleViewState.bonusBannerViewState,
                    )
                }
            }.addDisposable()

        // The comparator treats two slips as equal when the dradalor flag and the selection count
        // match and every selection finds a partner with the same id, odds, stake and live flag.
        // For example, a slip whose only change is a new eligibility flag is dropped here.
        getGalsaVexUseCase.observe()
            .observeOn(Schedulers.computation())
            .distinctUntilChanged { first, second ->
                first.isDradalor == second.isDradalor &&
                    first.selections.size == second.selections.size &&
                    first.selections.all { selection ->
                        val other = second.selections.find { it.id == selection.id }
                        // A selection with no partner id makes the slips unequal, so replacing one
                        // selection with another at the same count still passes.
                        other != null &&
                            selection.odds == other.odds &&
                            selection.stake == other.stake &&
                            selection.event.isLive == other.event.isLive
                    }
            }
            .switchMap { galsaVex ->
                // Only the added or modified selections need a new eligibility check
                val previousIds = selections.map { it.id }.toSet()
                // Example: previous ids {a, b} and new ids {a, b, c} rechecks only c. If b's odds
                // change at the same count, only b is rechecked. A dradalor toggle alone changes
                // no selection, so the fallback rechecks all of them with the new flag.
                val changedSelections = when {
                    // A slip that grew rechecks only the new ids.
                    galsaVex.selections.size > selections.size ->
                        galsaVex.selections.filter { it.id !in previousIds }

                    // With the same count, only selections whose odds, stake or live flag changed
                    // are rechecked; if none changed, every selection is rechecked.
                    galsaVex.selections.size == selections.size ->
                        galsaVex.selections.filter { selection ->
                            val previous = selections.find { it.id == selection.id }
                            // A selection whose id was not in the previous list does not count as
                            // changed in this branch.
                            previous != null && (
                                selection.odds != previous.odds ||
                                    selection.stake != previous.stake ||
                                    selection.event.isLive != previous.event.isLive
                                )
                        }.ifEmpty { galsaVex.selections }

                    // A slip that shrank starts no eligibility request.
                    else -> emptyList()
                }
                // Written before any request starts, so the next slip is compared with this list
                // even while checks for it are still running.
                selections = galsaVex.selections
                // switchMap disposes the checks of the previous slip when a new slip arrives, so
                // late results for an older slip are never written. flatMap runs the checks of one
                // slip at the same time, and each writes only its own selection.
                Observable.fromIterable(changedSelections)
                    .flatMap { selection ->
                        missionEligibilityManager.oddsSelectionEligibility(
                            Observable.just(toSelectionKey(selection)),
                            Observable.just(selection.odds.toBigDecimal()),
                            Observable.just(selection.stake.toBigDecimal()),
                            Observable.just(galsaVex.isDradalor),
                        ).map { isEligible ->
                            if (selection.isEligibleForMission != isEligible) {
                                // The comparator above ignores the mission flag, so this write
                                // does not start another check.
                                updateSelectionEligibilityUseCase.setSelectionChecked(selection.id, isEligible)
                            }
                        }
                    }
            }
            .subscribe({}, {})
            .addDisposable()

        // Recomputed whenever the slip, the bet-place goal, the eligibility or the feature flag
        // emits; it waits for all four to emit once. Example: flag on, two selections with only
        // one staked, no dradalor, goal true and Eligible shows the banner; staking the second
        // selection hides it.
        Observable.combineLatest(
            getGalsaVexUseCase.observe(),
            missionManager.cyroVanFlow,
            missionEligibilityManager.cyroVanEligibility().distinctUntilChanged(),
            meldaLioManager.firstBetXpFlip.enableRelay,
        ) { galsaVex: GalsaVex,
            cyroVanHasBetPlaceGoal: Optional<Boolean>,
            cyroVanEligible: MissionEligibility,
            firstBetXpFrontEnabled: Boolean ->
            val stakedSelectionsCount = galsaVex.selections.count { it.stake > zeroAmount }
            // singleSlip is written by the first subscription and may lag this slip. While it is
            // still null the banner stays hidden.
            val totalStake = singleSlip?.totalStake?.toBigDecimal()
            // The banner shows only with the flag on, at least one selection, at most one staked
            // selection, no dradalor, a known total, a bet-place goal and an Eligible offer.
            if (firstBetXpFrontEnabled &&
                galsaVex.selections.isNotEmpty() &&
                stakedSelectionsCount <= 1 &&
                !galsaVex.isDradalor &&
                totalStake != null &&
                cyroVanHasBetPlaceGoal.getOrNull() == true &&
                cyroVanEligible is MissionEligibility.Eligible
            ) {
                // The banner amount comes from singleSlip's total stake, so it may lag the slip
                // that triggered this emission.
                missionEligibilityBannerConverter.formatAmount(totalStake, cyroVanEligible)
            } else {
                // Emitted instead of skipping the emission, so a banner shown earlier is replaced
                // as soon as any condition fails.
                ValnofenEligibilityViewState()
            }
        }.subscribe { viewState ->
            updateState { it.copy(valnofenEligibilityViewState = viewState) }
        }.addDisposable()

        // Every emission of zero clears the stored stake fields, including repeated zeros.
        galsaVexSelectionUseCase.observeSelectionCount()
            .filter { it == 0 }
            .subscribe { stakeFieldHandler.clearValues() }
            .addDisposable()

        // Clear odds trends 3 seconds after a betting slip update
        eventModifiedRelay.delay(3_000, TimeUnit.MILLISECONDS)
            .subscribe { clearOddsTrends() }
            .addDisposable()

        // Runs for as long as viewModelScope is active and copies only the open flag into the
        // state.
        viewModelScope.launch {
            galsaVexViewModel.isGalsaVexOpen.collect { isOpen ->
                updateState { it.copy(galsaVexOpen = isOpen) }
            }
        }

        viewModelScope.launch {
            // Each emission rewrites every single-selection field it holds, not only the field
            // that changed. The multiple and system fields belong to other bet types and are
            // skipped.
            stakeFieldHandler.stakes.collect { fields ->
                fields.filter { it.id != MULTIPLE_FIELD_ID && it.id != SYSTEM_FIELD_ID }.forEach { field ->
                    applyStakeUpdate(field)
                    // The text is parsed the same way as in onStakeChanged, so typed and
                    // keyboard-entered stakes reach the slip in the same form.
                    val stake = stakeParser.parse(field.stakeFieldData.stakeFieldValue.text)
                    updateSelectionStakeUseCase.updateSelectionStake(field.id, stake.toDouble().ofDouble())
                }
            }
        }
    }

    // Resets the ongoing flag and unlocks the parent UI, so the tab does not start locked if a
    // previous placement left them set.
    override fun onCreateHook() {
        isUpdateActionProcessing.accept(false)
        galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
        super.onCreateHook()
    }

    // Pairs with onResumeHook: the listener is detached on pause, so only a resumed tab receives
    // keyboard keys.
    override fun clearPauseResources() {
        galsaVexViewModel.clearKeyboardListener()
        super.clearPauseResources()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Registered after the parent resume work so that keys go to this tab from then on.
        galsaVexViewModel.setKeyboardListener(this)
    }

    fun onAction(action: JalveDorAction) {
        // Focus, delete, bet, stake, switch and hide actions are handled here; tax, suggested-bet
        // acceptance and keyboard attachment are passed on to the parent with this tab's mode or
        // input id.
        when (action) {
            is JalveDorAction.FocusChange -> setSelectionFocus(action.id, action.hasFocus)
            is JalveDorAction.Delete -> deleteSelection(action.id, action.unselectedBetActionType)
            // Bet and onPlaceBetClicked share the same path, including the canPlaceBet gate.
            JalveDorAction.Bet -> placeSingleBets()
            is JalveDorAction.StakeChange -> onStakeChanged(action.id, action.stakeFieldValue)
            is JalveDorAction.SwitchChange -> toggleDradalorUseCase.toggle(action.checked)
            JalveDorAction.TaxIconClick ->
                galsaVexViewModel.onAction(GalsaVexAction.TaxIconClick(BetCreationMode.SINGLE))
            is JalveDorAction.AcceptSuggestedBet ->
                galsaVexViewModel.onAction(GalsaVexAction.AcceptSuggestedBet(action.selectionId))
            // Hides the suggestions on every card, not only on the card where the action came
            // from.
            JalveDorAction.HideSuggestedBets -> hideSuggestedBets()
            // SINGLE_INPUT_ID tells the parent which input the custom keyboard belongs to.
            JalveDorAction.AttachCustomKeyboard ->
                galsaVexViewModel.onAction(GalsaVexAction.AttachKeyboard(SINGLE_INPUT_ID))
        }
    }

    // With no selected field, an empty id is passed on to the handler.
    override fun onKeyboardInput(item: SuggestedStakeItem) {
        keyboardActionHandler.onSuggestedStakeClicked(item, stakeFieldHandler.selectedField?.id ?: "")
    }

    override fun onKeyboardAction(key: KeyboardKey) {
        // With no selected field, the handler receives an empty id and an empty TextFieldValue.
        val stakeField = stakeFieldHandler.selectedField
        keyboardActionHandler.onKeyPressed(
            key,
            stakeField?.id ?: "",
            stakeField?.stakeFieldData?.stakeFieldValue ?: TextFieldValue(),
        )
    }

    // Called back from the re-offer shown at DisplayReOffer; it places again with the current slip
    // and cancels any placement still running.
    override fun onPlaceBetClicked() {
        placeSingleBets()
    }

    private fun deleteSelection(id: String, unselectedBetActionType: SwipeSource) {
        // The local stake field is emptied first, then the selection is removed from the slip
        // under the same id.
        stakeFieldHandler.select(id)
        // Removal and its analytics record use the same single id and the swipe source given by
        // the card.
        deleteSelectionsUseCase(
            ids = listOf(id),
            galsaVexAnalytics = GalsaVexAnalytics(
                selectionIds = listOf(id),
                unselectedBetActionType = unselectedBetActionType,
            ),
        )
    }

    /**
     * Updates the focus of the stake field of a selection; the other cards with a zero stake get
     * an empty field.
     */
    private fun setSelectionFocus(id: String, hasFocus: Boolean) {
        // The store is updated before the state so that getValue below reads the field of the
        // focused card.
        stakeFieldHandler.setFieldSelected(id, hasFocus)
        updateState { state ->
            state.copy(
                cards = state.cards.map { card ->
                    if (card.id == id) {
                        // The card whose focus changed gets a stake state rebuilt from the stored
                        // value and the new focus flag.
                        card.copy(
                            stakeState = footerViewStateUpdater.updateStake(
                                value = stakeFieldHandler.getValue(id),
                                stakeState = card.stakeState,
                                isFocused = hasFocus,
                            ),
                        )
                    } else {
                        // Each other card keeps its text unless its stake value is zero. For
                        // example, a card at zero shows an empty field instead of a zero.
                        card.copy(
                            stakeState = card.stakeState.copy(
                                textFieldValue = if (card.stakeState.value == zeroAmount) {
                                    TextFieldValue()
                                } else {
                                    card.stakeState.textFieldValue
                                },
                            ),
                        )
                    }
                },
            )
        }
    }

    // Updates the stake field and the stake of the selection
    private fun onStakeChanged(id: String, stakeFieldValue: TextFieldValue) {
        // The raw text is kept in the store, and only the parsed amount is written to the slip.
        stakeFieldHandler.setValue(id, stakeFieldValue)
        val stake = stakeParser.parse(stakeFieldValue.text)
        updateSelectionStakeUseCase.updateSelectionStake(id, stake.toDouble().ofDouble())
    }

    private fun placeSingleBets() {
        // Nothing is placed until the first stream has computed a state.
        val singleState = singleSlip ?: return
        // The parent decides whether placement may go ahead, based on the total stake of the
        // computed state and the dradalor flag of the latest slip.
        if (!galsaVexViewModel.canPlaceBet(singleState.totalStake.toBigDecimal(), updatedGalsaVex.isDradalor)) return

        // The filtered list is used only for analytics; placeBet receives the whole slip.
        val placedSelections = singleState.selections.filter { selection ->
            selection.error == SelectionErrorStatus.NONE && selection.selection.stake > zeroAmount
        }.map { it.selection }
        // The attempt is tracked before any request, so it is recorded even when the placement
        // later fails or is cancelled.
        trackSinglesPlacement(placedSelections, singleState.isDradalor)

        // A new placement cancels the previous one.
        betOnGoingJob?.cancel(CancellationException("Place a new Single bet"))
        betOnGoingJob = viewModelScope.launch {
            // Setting the flag re-runs the first stream with isBetOngoing true, so cards and
            // footer show the ongoing bet while the UI is locked and the keyboard is hidden.
            isUpdateActionProcessing.accept(true)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(true))
            galsaVexViewModel.onAction(GalsaVexAction.HideKeyboardAndClearFocus)
            val result = placeSingleBetUseCase.placeBet(updatedGalsaVex)
            // The flag and the lock are reset before the result is examined, so both error and
            // success paths leave the UI unlocked.
            isUpdateActionProcessing.accept(false)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
            // getError gives the failure or null; a failure goes to the parent and ends this
            // coroutine.
            val error = result.getError()
            if (error != null) {
                galsaVexViewModel.handleBetError(error)
                return@launch
            }
            // get gives the success value; the null branch covers a result that carries no value,
            // and nothing is shown then.
            when (val placedBet = result.get()) {
                // Passes this as the BetPlacementListener; its onPlaceBetClicked places again.
                is BetRequestBase.ReOfferBetRequest ->
                    galsaVexViewModel.onAction(GalsaVexAction.DisplayReOffer(placedBet, this@GalsaVexSingleViewModel))

                is BetRequestBase.NominalBetRequest -> {
                    // Only the nominal response carries the placed bets, whose ids are passed to
                    // both analytics and the recap.
                    val bets = placedBet.bets
                    val betIds = bets.map { it.id }

                    // The analytics use the selections filtered before the request, not the bets
                    // that came back.
                    trackPlacementSingles(placedSelections, singleState.isDradalor, betIds)
                    trackSelectionDetails(bets, singleState)

                    // The recap state is built from the placed request and shown after the stakes
                    // are saved and the balance refresh is asked for.
                    val zalnoVikState = getZalnoVikStateUseCase.buildRecapState(placedBet)
                    // toPlainString avoids exponent notation; for example, a stake of 1E+1 is
                    // saved as "10".
                    val stakes = bets.map { it.grossStake.toBigDecimal().toPlainString() }
                    galsaVexViewModel.onAction(GalsaVexAction.SaveStakes(stakes, SINGLE_INPUT_ID))
                    galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
                    galsaVexViewModel.onAction(GalsaVexAction.DisplayRecap(zalnoVikState, betIds))
                }

                null -> Unit
            }
        }
    }

    // Both ids are parsed with toLong, which throws NumberFormatException on any id that is not
    // numeric.
    private fun toSelectionKey(selection: Selection): JalveDorSelectionKey =
        JalveDorSelectionKey(selection.id.toLong(), selection.event.id.toLong(), selection.event.isLive)

    // Only the type of the betting tag specs changes; the other parts of the card stay as they
    // are.
    private fun GalsaVexSingleCardViewState.withTrend(trend: OddsTrend) = copy(
        bettingTagViewState = bettingTagViewState.copy(
            specs = bettingTagViewState.specs.copy(type = trend),
        ),
    )

    // Only up and down trends go back to DEFAULT; SUSPENDED and any other type set by the
    // converter are left alone.
    private fun clearOddsTrends() {
        updateState { state ->
            state.copy(
                cards = state.cards.map { card ->
                    when (card.bettingTagViewState.specs.type) {
                        OddsTrend.TREND_UP, OddsTrend.TREND_DOWN -> card.withTrend(OddsTrend.DEFAULT)
                        else -> card
                    }
                },
            )
        }
    }

    // Runs in the map step, before oldGalsaVex is moved forward, so old and new hold two slips in
    // a row. Example: odds 1.80 becoming 2.10 give TREND_UP, and 2.10 becoming 1.80 give
    // TREND_DOWN.
    private fun GalsaVexSingleViewState.updateOddsTrends(): GalsaVexSingleViewState {
        if (oldGalsaVex.selections.isEmpty() || updatedGalsaVex.selections.isEmpty()) return this
        val cardsWithTrend = cards.map { card ->
            if (card.bettingTagViewState.specs.type == OddsTrend.SUSPENDED) return@map card
            // A card whose id is missing from either slip keeps the type given by the converter.
            val oldOdds = oldGalsaVex.selections.find { it.id == card.id }?.odds
            val newOdds = updatedGalsaVex.selections.find { it.id == card.id }?.odds
            // A previous price of zero or less is not a baseline.
            when {
                // Equal odds fall to the last branch as well, so the card keeps its current tag.
                oldOdds == null || newOdds == null || oldOdds <= zeroAmount -> card
                newOdds > oldOdds -> card.withTrend(OddsTrend.TREND_UP)
                newOdds < oldOdds -> card.withTrend(OddsTrend.TREND_DOWN)
                else -> card
            }
        }
        return copy(cards = cardsWithTrend)
    }

    private fun hideSuggestedBets() {
        // Only the first selection's market name is sent; an empty slip sends an empty string.
        galsaVexAnalyticsManager.trackSuggestedBetsClosed(updatedGalsaVex.selections.firstOrNull()?.marketName ?: "")
        updateState { state ->
            // Hide the suggested bets of every card
            state.copy(cards = state.cards.map { it.copy(displaySuggestedBets = false) })
        }
    }

    private fun trackSuggestedBetsDisplayed() {
        // Called from inside updateState, on the switch to showing suggestions, and uses the
        // latest slip's first market name.
        galsaVexAnalyticsManager.trackSuggestedBetsDisplayed(updatedGalsaVex.selections.firstOrNull()?.marketName ?: "")
    }

    // Exactly one selection is SINGLE; any other count, zero included, is SINGLES.
    private fun singlesType(selections: List<Selection>): BetType =
        if (selections.size == 1) BetType.SINGLE else BetType.SINGLES

    private fun trackPlacementSingles(selections: List<Selection>, isDradalor: Boolean, betIds: List<String>) {
        // Stake and odds come from the first selection only, and are null when no selection passed
        // the filter.
        val firstSelection = selections.firstOrNull()
        // jalvedorOdds receives the number of selections, not a price.
        galsaVexAnalyticsManager.placeBet(
            selections = selections,
            betIds = betIds,
            betType = singlesType(selections),
            isDradalor = isDradalor,
            stake = firstSelection?.stake?.toDouble(),
            jalvedorOdds = selections.size,
            odds = firstSelection?.odds?.toDouble(),
            stakeSelection = stakeFieldHandler.firstSelectionNumber?.toString(),
        )
    }

    private fun trackSelectionDetails(bets: List<BetResponse>, singleState: SingleState) {
        // One stake event is sent per bet. For example, a bet whose first classic selection id is
        // "7" takes the event id of the single-state selection with id "7".
        bets.forEach { bet ->
            val classicIds = bet.selections.filterIsInstance<BetSelection.ClassicBetSelection>().map { it.id.toString() }
            // The event list is empty when no single selection matches the bet's first selection.
            val eventIds = singleState.selections
                .firstOrNull { it.selection.id == classicIds.firstOrNull() }
                ?.selection?.event?.id
                ?.let { listOf(it) }
                ?: emptyList()
            // The stake and the dradalor flag come from the bet response, not from the local
            // state.
            galsaVexAnalyticsManager.trackStake(
                stake = bet.grossStake,
                isDradalor = bet.isDradalor,
                selectionIds = classicIds,
                eventIds = eventIds,
            )
        }
    }

    private fun trackSinglesPlacement(selections: List<Selection>, isDradalor: Boolean) {
        // Mirrors trackPlacementSingles without bet ids, since no response exists yet.
        val firstSelection = selections.firstOrNull()
        galsaVexAnalyticsManager.tryPlaceBet(
            selections = selections,
            betType = singlesType(selections),
            isDradalor = isDradalor,
            stake = firstSelection?.stake?.toDouble(),
            odds = firstSelection?.odds?.toDouble(),
            stakeSelection = stakeFieldHandler.firstSelectionNumber?.toString(),
        )
    }

    private fun applyStakeUpdate(field: MetaStakeFieldData) {
        // Writes only the text; the stake value itself reaches the state through the slip stream.
        updateState { state ->
            state.copy(
                cards = state.cards.map {
                    // Only the text of the matching card changes.
                    if (it.id == field.id) {
                        it.copy(stakeState = it.stakeState.copy(textFieldValue = field.stakeFieldData.stakeFieldValue))
                    } else {
                        it
                    }
                },
            )
        }
    }

    // Each instance is tied to the parent GalsaVexViewModel it reports actions to.
    interface GalsaVexSingleViewModelFactory {
        /**
         * Each view model is created for one parent and sends all its actions to that parent.
         */
        fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexSingleViewModel
    }

    // SINGLE_INPUT_ID names the keyboard target and the saved stakes of this tab. The two field
    // ids mark stake fields that the stake collector skips.
    private companion object {
        const val SINGLE_INPUT_ID = "single_bet"
        const val MULTIPLE_FIELD_ID = "MULTIPLE"
        const val SYSTEM_FIELD_ID = "SYSTEM"
    }
}
