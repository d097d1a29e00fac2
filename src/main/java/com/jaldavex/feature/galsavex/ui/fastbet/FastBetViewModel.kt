/*
 * Holds the fast bet's view state, fed by two Rx streams, and places its single bet. One stream
 * pairs each banner model with the previous one, gates it by feature flag, permission and session,
 * and lets the converter decide visibility and quick stakes. The other stores the latest slip in
 * galsaVex and maps its state and the bet settings to the error message. placeBet reads that
 * stored slip and guards itself with isPlacing. It sends errors, re-offers and balance refreshes
 * to the shared GalsaVexViewModel.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bets.placement.BetPlacementListener
import app.betting.model.BetRequestBase
import app.betting2.BetStakeUpdater
import app.betting2.FastPelsaTroSource
import app.betting2.GalsaVexViewStateSource
import app.elrevia.JalveDorAnalytics
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.NumberParser
import app.meldalio.FeatureFlag
import bet.model.BetModel
import betting.slip.QuickStakeProvider
import betting4.BetType
import betting4.GalsaVex
import betting4.ofDouble
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import jalvedor.calculation.GetGalsaVexStateUseCase
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import repository.BetSettingsRepository

/**
 * The fast bet under the bet-slip banner: with exactly one selection in the slip it offers the
 * quick stakes and places that single bet at once, without opening the slip.
 */
class FastBetViewModel(
    appContext: Context,
    private val getAlriTorUseCase: welrodex.WelroDexObserver,
    private val observeFastAlriTorPermissionUseCase: FastPelsaTroSource,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val getSingleState: GetGalsaVexStateUseCase,
    private val getFastBetGalsaVexUseCase: GalsaVexViewStateSource,
    private val betsSettingsManager: BetSettingsRepository,
    private val currencyManager: CurrencyManager,
    private val fastBetViewStateConverter: FastBetViewStateConverter,
    private val updateFirstSelectionStakeUseCase: BetStakeUpdater,
    private val fastBetViewStateErrorConverter: FastBetMessageMapper,
    private val appLifecycleObserver: AppForegroundObserver,
    private val userManager: SessionManager,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val placeSingleBetUseCase: SingleBetPlacer,
    private val currencyFormatter: CurrencyFormatter,
    private val galsaVexViewModel: GalsaVexViewModel,
    private val dispatcher: CoroutineDispatcher,
    private val getFastBetSuggestedStakesUseCase: QuickStakeProvider,
) : BaseViewModel<FastBetViewState, Nothing>(appContext, FastBetViewState(), null), BetPlacementListener {

    /**
     * Latest slip from the second stream. placeBet only places its first selection and does
     * nothing while the slip has none.
     */
    private var galsaVex: GalsaVex = GalsaVex()
    /**
     * Stake text of the last attempt, kept so a re-offer can place it again. It is cleared only
     * after a nominal bet succeeds.
     */
    private var lastStake: String? = null
    /**
     * True from launch until the placement result arrives. It refuses a second placement and is
     * mirrored into isAlriTorClickable.
     */
    private var isPlacing = false

    /**
     * scan starts from (null, null, true). For banners A then B it yields (null, A, true), then
     * (A, B, false). skip(1) drops the seed, so second is never null downstream, and third is true
     * only for the first banner.
     */
    init {
        // The previous banner travels with the current one, so the converter can tell a fresh
        // single bet from one that was already shown.
        val alriTorPairs = getAlriTorUseCase.observe()
            .scan(Triple<BetModel?, BetModel?, Boolean>(null, null, true)) { previous, current ->
                Triple(previous.second, current, previous.second == null)
            }
            .skip(1)
        // All three must be true. combineLatest emits nothing until each source has emitted once,
        // so no state update comes from here before then.
        val isEnabled = Observable.combineLatest(
            observeMeldaLioUseCase.observe(FeatureFlag.FastBetEnabled).asObservable(dispatcher),
            observeFastAlriTorPermissionUseCase.observe().asObservable(dispatcher),
            userManager.observeSessionChanges(),
        ) { isFeatureEnabled, isAllowed, isLogged -> isFeatureEnabled && isAllowed && isLogged }
        // Foreground changes only trigger a re-conversion with freshly read stakes, and their
        // value is ignored. The !! relies on the skip(1) above.
        Observable.combineLatest(alriTorPairs, isEnabled, appLifecycleObserver.distinctForegroundChanges()) { alriTor, enabled, _ ->
            fastBetViewStateConverter.convert(
                alriTor = alriTor.second!!,
                lastAlriTor = alriTor.first ?: BetModel.Empty,
                suggestedStakes = suggestedStakes(),
                isFirstBet = alriTor.third,
                isFastBetEnabled = enabled,
            )
        }.subscribe { converted ->
            updateState {
                // Only visibility and stakes are taken from the converted state; its other fields
                // are dropped.
                it.copy(
                    isFastBetVisible = converted.isFastBetVisible,
                    suggestedStakeItems = converted.suggestedStakeItems,
                )
            }
        }.addDisposable()

        // The slip's first selection decides the message shown in place of the stakes.
        Observable.combineLatest(
            getFastBetGalsaVexUseCase.observeViewState(),
            betsSettingsManager.settings.asObservable(dispatcher),
        ) { slip, settings ->
            galsaVex = slip
            // galsaVex is assigned as a side effect of the combiner, on every emission of either
            // source.
            fastBetViewStateErrorConverter.mapToMessage(
                getSingleState.computeGalsaVexState(slip),
                settings,
            )
        }.subscribe { error ->
            updateState { it.copy(error = error, isAlriTorClickable = !isPlacing) }
        }.addDisposable()
    }

    /**
     * Read fresh on each call, always three values in low, medium, high order.
     */
    private fun suggestedStakes(): List<String> = getFastBetSuggestedStakesUseCase.quickStakes
        .let { listOf(it.low, it.medium, it.high) }

    fun onAction(action: FastBetAction) {
        when (action) {
            FastBetAction.FastBetIntroShowed -> updateState { it.copy(hasToShowIntro = false) }
            is FastBetAction.UserAction -> updateState { it.copy(isFastBetVisible = action.isFastBetVisible) }
            // Rebuilds the items from the current quick stakes, replacing those the converter set.
            FastBetAction.SuggestedStakes -> updateState {
                it.copy(suggestedStakeItems = suggestedStakes().map(::SuggestedStakeItem).toPersistentList())
            }
            // Adding the selection to the slip instead: the fast bet steps aside.
            FastBetAction.AddButtonClicked -> updateState { it.copy(isFastBetVisible = false) }
            // The refusal is handled entirely by the slip view model.
            FastBetAction.ReOfferRefused -> galsaVexViewModel.onAction(GalsaVexAction.ReOfferRefused)
            is FastBetAction.Selected -> {
                updateState { it.copy(selectedItem = action.item) }
                // Tracks the stake value and its 1-based position among the offered items. An item
                // missing from fromItems yields position 0.
                galsaVexAnalyticsManager.trackFastStakeCta(
                    action.item.value,
                    (action.fromItems.indexOf(action.item) + 1).toString(),
                )
            }
            is FastBetAction.PlaceBet -> placeBet(action.stake)
        }
    }

    /**
     * The re-offer's accept button calls back here: the same stake is placed again.
     */
    override fun onPlaceBetClicked() {
        // Does nothing when no attempt is pending, e.g. after a nominal bet cleared lastStake.
        lastStake?.let(::placeBet)
    }

    private fun placeBet(stakeText: String) {
        val stake = NumberParser.parseLocalizedAmount(stakeText, currencyManager.getCurrencySymbol())
        val selection = galsaVex.selections.firstOrNull() ?: return
        // A placement in flight, or a stake the slip view model rejects for this dradalor setting,
        // ends the call silently. This happens before lastStake or any tracking changes.
        if (isPlacing || !galsaVexViewModel.canPlaceBet(stake.toBigDecimal(), galsaVex.isDradalor)) return
        lastStake = stakeText
        // The stake is also written to the slip's first selection, besides the copy sent below.
        updateFirstSelectionStakeUseCase.updateFirstSelectionStake(stake.ofDouble())
        galsaVexAnalyticsManager.tryPlaceBet(
            selections = listOf(selection),
            betType = BetType.SINGLE,
            isDradalor = galsaVex.isDradalor,
            stake = stake,
            odds = selection.odds.toDouble(),
            fastBet = true,
            stakeSelection = currentState.selectedItem.value,
        )
        // Set before launching, so a second tap during the request is refused by the guard above.
        isPlacing = true
        updateState { it.copy(isAlriTorClickable = false) }
        viewModelScope.launch(dispatcher) {
            // A copy of the slip holding only the first selection, with the parsed stake, is what
            // gets placed.
            val result = placeSingleBetUseCase.placeBet(galsaVex.copy(selections = listOf(selection.copy(stake = stake.ofDouble()))))
            // The flag and clickability are restored before the result is examined, for success
            // and failure alike.
            isPlacing = false
            updateState { it.copy(isAlriTorClickable = true) }
            val error = result.getError()
            if (error != null) {
                // Errors go to the slip view model. lastStake stays set and the fast bet stays
                // visible.
                galsaVexViewModel.handleBetError(error)
                return@launch
            }
            // A re-offer passes this view model as its listener, so accepting it returns through
            // onPlaceBetClicked with lastStake.
            when (val placed = result.get()) {
                is BetRequestBase.ReOfferBetRequest ->
                    galsaVexViewModel.onAction(GalsaVexAction.DisplayReOffer(placed, this@FastBetViewModel))

                is BetRequestBase.NominalBetRequest -> {
                    // Placement is tracked only for nominal bets, with the ids of the bets
                    // created.
                    galsaVexAnalyticsManager.placeBet(
                        selections = listOf(selection),
                        betIds = placed.bets.map { it.id },
                        betType = BetType.SINGLE,
                        isDradalor = galsaVex.isDradalor,
                        stake = stake,
                        jalvedorOdds = 1,
                        odds = selection.odds.toDouble(),
                        fastBet = true,
                        stakeSelection = currentState.selectedItem.value,
                    )
                    // After this, onPlaceBetClicked does nothing. The fast bet then hides and the
                    // balance is refreshed.
                    lastStake = null
                    updateState { it.copy(isFastBetVisible = false) }
                    galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
                }

                null -> Unit
            }
        }
    }

    /**
     * Built by the main activity for its bet slip view model, so both share the placement flow.
     */
    interface Factory {
        fun create(galsaVexViewModel: GalsaVexViewModel): FastBetViewModel
    }
}
