/*
 * Drives the system-bet slip screen: it combines the slip stream, filtered to slips with at least
 * three selections, with bet settings and an in-flight flag, and maps them into the cards and
 * footer of the view state. The latest slip and its computed SystemState are kept in fields that
 * placeBet later reads. Stake edits from the text field or the custom keyboard go through
 * StakeFieldStore under the "SYSTEM" key, and the store's systemStakes flow writes the footer text
 * and pushes the parsed stake to the update use case. Placement runs in a coroutine that locks the
 * parent UI, then either hands the error to the parent or shows a recap.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.orEmpty
import com.jaldavex.feature.galsavex.domain.usecase.placement.SystemBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardKey
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import app.betting.model.BetRequestBase
import app.betting.model.BetSelection
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.jaldavex.user.settings.BetsSettingsManager
import com.jakewharton.rxrelay2.BehaviorRelay
import betting4.BetCreationMode
import betting4.GalsaVex
import betting4.ofDouble
import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.system.GetSystemStateUseCase
import zalnovik.GetZalnoVikStateUseCase
import app.pelsatro.SystemState
import app.elrevia.JalveDorAnalytics
import betting4.BetType
import app.betting.model2.GalsaVexAnalytics
import betting.slip.SelectionCountUseCase
import betting.slip.GalsaVexStream
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexStakeUpdater as UpdateSystemStakeUseCase
import betting.slip.GalsaVexTemplateUpdater
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The parent GalsaVexViewModel is shared state: this class registers itself as its keyboard
 * listener, asks it whether a bet may be placed, and sends it UI actions.
 */
class GalsaVexSystemViewModel(
    appContext: Context,
    galsaVexSystemConverter: GalsaVexStateMapper,
    betsSettingsManager: BetsSettingsManager,
    frontSharedComponentsMapper: PelmeVoStateMapper,
    getGalsaVexUseCase: GalsaVexStream,
    galsaVexSelectionUseCase: SelectionCountUseCase,
    private val getSystemState: GetSystemStateUseCase,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val updateSystemStakeUseCase: UpdateSystemStakeUseCase,
    private val updateSystemTemplateUseCase: GalsaVexTemplateUpdater,
    private val stakeFieldHandler: StakeFieldStore,
    private val footerViewStateUpdater: GalsaVexStakeUpdater,
    private val keyboardActionHandler: StakeKeyboardHandler,
    private val placeSystemBetUseCase: SystemBetPlacer,
    private val stakeParser: StakeParser,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val galsaVexViewModel: GalsaVexViewModel,
) : ScopedViewModel<GalsaVexSystemViewState, Nothing>(
    appContext, GalsaVexSystemViewState()
), KeyboardListener {
    /**
     * Holds the running placement; placeBet cancels it before launching a new one, so at most one
     * placement coroutine is active from this class.
     */
    private var placementJob: Job? = null
    /**
     * Null until the combined stream first emits a slip with three or more selections; placeBet
     * returns at once while it is null.
     */
    private var systemState: SystemState? = null
    /**
     * Starts as an empty GalsaVex() and is replaced on each combined emission; placeBet reads it
     * at call time.
     */
    private var galsaVex = GalsaVex()
    /**
     * Created with false so combineLatest has a value from this source and can emit before any bet
     * is placed.
     */
    private val betOngoingRelay = BehaviorRelay.createDefault(false)

    init {
        // combineLatest emits only after every source has emitted once, then on any change;
        // distinctUntilChanged stops a repeated flag value from remapping the same state.
        Observable.combineLatest(
            // a system bet needs at least three selections
            getGalsaVexUseCase.observe().filter { it.selections.size >= 3 },
            betsSettingsManager.observeSettings(),
            betOngoingRelay.distinctUntilChanged()
        ) { galsaVex, betSettings, isBetOngoing ->
            this.galsaVex = galsaVex
            // The computed state is stored as a side effect of mapping so placement and analytics
            // use the same values the screen shows.
            val systemState = getSystemState.computeState(galsaVex)
            this.systemState = systemState
            galsaVexSystemConverter.mapSlipState(
                state = systemState,
                settings = frontSharedComponentsMapper.mapBetSettings(betSettings = betSettings),
                isBetOngoing = isBetOngoing
            )
        }.subscribe { viewState ->
            updateState { it.copy(cards = viewState.cards, footerViewState = viewState.footerViewState) }
        }.addDisposable()

        // A count of 0 clears the stake values, 1 or 2 calls selectSystem, and 3 or more does
        // nothing; for example, deleting one of three selections leaves 2 and calls selectSystem.
        galsaVexSelectionUseCase.observeSelectionCount().subscribe {
            if (it == 0) stakeFieldHandler.clearValues()
            else if (it < 3) stakeFieldHandler.selectSystem()
        }.addDisposable()

        // Collected in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            stakeFieldHandler.systemStakes.collect {
                // A null emission or missing field data falls back to orEmpty, so the footer
                // always gets a TextFieldValue.
                val stakeFieldData = it?.stakeFieldData
                val stake = stakeFieldData?.stakeFieldValue.orEmpty()

                updateStakeFieldValue(stake)

                // The parsed value is converted to Double and wrapped with ofDouble before
                // reaching the stake use case.
                val pennies = stakeParser.parse(stake.text)
                updateSystemStakeUseCase(pennies.toDouble().ofDouble())
            }
        }
    }

    /**
     * Detaches from the parent before the base pause cleanup so keys are not forwarded to a paused
     * screen; onResumeHook attaches again.
     */
    override fun clearPauseResources() {
        galsaVexViewModel.clearKeyboardListener()
        super.clearPauseResources()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        galsaVexViewModel.setKeyboardListener(this)
    }

    /**
     * "SYSTEM" is the store key for this screen's stake field, the same key used by
     * onKeyboardAction and setFooterLoading.
     */
    override fun onKeyboardInput(item: SuggestedStakeItem) {
        keyboardActionHandler.onSuggestedStakeClicked(item, "SYSTEM")
    }

    override fun onKeyboardAction(key: KeyboardKey) {
        // The current field value is passed so the handler can apply the key to the text already
        // entered.
        val value = stakeFieldHandler.getValue("SYSTEM")
        keyboardActionHandler.onKeyPressed(key, "SYSTEM", value)
    }

    /**
     * Written as a when expression over the action type, so each branch's result is the return
     * value.
     */
    internal fun onAction(action: GalsaVexSystemAction) = when (action) {
        GalsaVexSystemAction.Bet -> placeBet()

        is GalsaVexSystemAction.Delete -> {
            // The selection is selected in the stake store before the delete use case runs with
            // matching analytics ids.
            stakeFieldHandler.select(action.id)
            deleteSelectionsUseCase(
                ids = listOf(action.id),
                galsaVexAnalytics = GalsaVexAnalytics(
                    selectionIds = listOf(action.id),
                    unselectedBetActionType = action.unselectedBetActionType
                )
            )
        }

        is GalsaVexSystemAction.FocusChange -> setFooterLoading(action.hasFocus)

        is GalsaVexSystemAction.SwitchChange -> toggleDradalorUseCase.toggle(action.checked)

        is GalsaVexSystemAction.AttachCustomKeyboard -> galsaVexViewModel.onAction(GalsaVexAction.AttachKeyboard("system_bet"))

        is GalsaVexSystemAction.StakeChange -> {
            // The raw field value is stored, and the parsed stake is pushed to the use case right
            // away.
            stakeFieldHandler.setSystemValue(action.stakeFieldValue)

            val stakePennies = stakeParser.parse(action.stakeFieldValue.text)
            updateSystemStakeUseCase(stakePennies.toDouble().ofDouble())
        }

        is GalsaVexSystemAction.TemplateChange -> updateSystemTemplateUseCase(action.template.systemTemplate)

        is GalsaVexSystemAction.TaxIconClick -> galsaVexViewModel.onAction(GalsaVexAction.TaxIconClick(BetCreationMode.SYSTEM))
    }

    private fun placeBet() {
        val systemState = systemState ?: return

        // The parent checks the total stake and Dradalor flag; if it refuses, nothing is tracked
        // or placed.
        if (!galsaVexViewModel.canPlaceBet(systemState.totalStake.toBigDecimal(), systemState.isDradalor)) return

        // The attempt is tracked before the coroutine starts, so it is recorded whatever the
        // placement result is.
        trackSystemBetPlaced(systemState)

        placementJob?.cancel(CancellationException("Place a new system bet"))
        placementJob = viewModelScope.launch {
            // Setting the relay to true makes the combined stream remap the state with
            // isBetOngoing true.
            betOngoingRelay.accept(true)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(true))
            galsaVexViewModel.onAction(GalsaVexAction.HideKeyboardAndClearFocus)

            val result = placeSystemBetUseCase.placeBet(galsaVex = galsaVex)

            // The flag and UI lock are reset before the result is inspected, so both the error and
            // success paths leave the UI unlocked.
            betOngoingRelay.accept(false)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))

            val error = result.getError()
            if (error != null) {
                galsaVexViewModel.handleBetError(error)
                return@launch
            }
            // The success value is read as a NominalBetRequest; its bet ids feed both analytics
            // and the recap.
            val galsaVexSystem =
                (result.get() as BetRequestBase.NominalBetRequest)
            val nominalBets = galsaVexSystem.bets
            val betIds = nominalBets.map { it.id }
            sendSystemSelectionsAnalytics(systemState, betIds)

            // The recap is built with the selected system template as its fold.
            val recapState = getZalnoVikStateUseCase.buildRecapState(
                galsaVexSystem,
                fold = systemState.selectedTemplate
            )

            // toPlainString writes the stake without exponent notation before it is saved under
            // "system_bet".
            galsaVexViewModel.onAction(GalsaVexAction.SaveStakes(listOf(systemState.stake.toBigDecimal().toPlainString()), "system_bet"))
            galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
            galsaVexViewModel.onAction(GalsaVexAction.DisplayRecap(recapState, betIds))
        }
    }

    private fun sendSystemSelectionsAnalytics(
        systemState: SystemState, betIds: List<String>
    ) {
        // Only the inner selection of each system selection is sent to analytics.
        val selections = systemState.selections.map { it.selection }
        // The selection count goes in the jalvedorOdds slot and odds stays null; totalStake, not
        // the per-line stake, is reported.
        galsaVexAnalyticsManager.placeBet(
            selections = selections,
            betIds = betIds,
            betType = BetType.SYSTEM,
            isDradalor = systemState.isDradalor,
            stake = systemState.totalStake.toDouble(),
            jalvedorOdds = systemState.selections.size,
            odds = null,
            systemType = systemState.selectedTemplate.label,
        )
    }

    /**
     * Reports the attempt before placement, so no bet ids are available yet.
     */
    private fun trackSystemBetPlaced(systemState: SystemState) {
        galsaVexAnalyticsManager.tryPlaceBet(
            selections = systemState.selections.map { it.selection },
            betType = BetType.SYSTEM,
            isDradalor = systemState.isDradalor,
            stake = systemState.totalStake.toDouble(),
            odds = null,
            systemType = systemState.selectedTemplate.label,
        )
    }

    /**
     * Called from FocusChange with hasFocus, so "loading" is passed on as the field's focus state.
     */
    private fun setFooterLoading(loading: Boolean) = updateState { state ->
        state.copy(
            footerViewState = state.footerViewState.copy(
                stakeState = footerViewStateUpdater.updateStake(
                    value = stakeFieldHandler.getValue("SYSTEM"),
                    stakeState = state.footerViewState.stakeState,
                    isFocused = loading
                )
            )
        )
    }

    /**
     * Only the text field value is replaced; the rest of the footer stake state is kept.
     */
    private fun updateStakeFieldValue(stakeFieldValue: TextFieldValue) {
        updateState {
            it.copy(
                footerViewState = it.footerViewState.copy(
                    stakeState = it.footerViewState.stakeState.copy(textFieldValue = stakeFieldValue)
                )
            )
        }
    }

    interface Factory {
        /**
         * The parent view model is supplied per creation.
         */
        fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexSystemViewModel
    }

    private companion object
}
