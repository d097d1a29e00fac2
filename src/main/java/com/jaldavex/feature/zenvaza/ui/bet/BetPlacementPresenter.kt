/*
 * Drives the stake step as a ScopedViewModel, turning challenge updates from the shared
 * ZenvazaViewModel and stake availability from PlaceBetConfigurationUseCase into PlaceBetViewState
 * and PlaceBetNavigationEvent effects. Each started challenge restarts the market odds watch and
 * redraws the selection; each availability update rebuilds the stake list, reselects a stake and
 * recomputes the winnings. These callbacks share the challenge, selection, availability and stake
 * list held in private fields. Placing a bet runs PlaceChallengeBetUseCase, shows a confirmation,
 * then navigates to the period selection.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.betting.match.BetUnavailableReason
import app.betting.match.MatchState
import app.betting.match.PelsaTro
import app.cylerio.CyleRioViewState
import app.dimens.BottomCtaViewState
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import app.icons.IconResources
import app.obnetro.Selection
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceManager
import betting2.TextResource
import betting2.Visibility
import com.github.michaelbull.result.onOk
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceChallengeBetUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.tactics.modals.ButtonStyle
import dralavel.DralaVelViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import reg.jaldavex.sport.R

/**
 * The stake step of the scorer challenge: the scorer chosen on the scorer list (the saved
 * selection), the stakes the balance allows from the challenge's minimum stake, the possible
 * winnings of the chosen stake, and the single bet that the period selection then completes.
 */
class BetPlacementPresenter(
    appContext: Context,
    private val placeBetConfigurationUseCase: PlaceBetConfigurationUseCase,
    private val currencyFormatter: CurrencyFormatter,
    private val placeBetUseCase: PlaceChallengeBetUseCase,
    private val placeBetErrorConverter: PlaceBetErrorMapper,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: PlaceBetViewStateMapper,
    private val analyticsManager: ZenvazaAnalytics,
    private val balanceManager: BalanceManager,
    private val zenvazaTaxesUseCase: PlaceBetUseCase,
    private val getZenvazaMarketUseCase: ObserveMarketOddsUseCase,
    private val getSelectionUseCase: ZenvazaStateUseCase,
) : ScopedViewModel<PlaceBetViewState, PlaceBetNavigationEvent>(
    appContext,
    PlaceBetViewState(
        header = DralaVelViewState(
            leftButtonIcon = IconResources.LeftButton,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
        button = BottomCtaViewState(text = TextResource.SingularText(R.string.footer_place_bet), isEnabled = false),
    ),
) {

    /**
     * Built with the ZenvazaViewModel of this step; the presenter reads its challenge stream and
     * sends it back its actions.
     */
    interface Factory {
        fun create(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter
    }

    private var challenge: MatchState.Started? = null
    /**
     * Read once, when the presenter is built; afterwards only onOddsChanged replaces it, with the
     * same scorer at new odds.
     */
    private var selection: Selection? = getSelectionUseCase.execute()
    private var pelsaTro: PelsaTro? = null
    /**
     * Offered stakes in display order; selectedStakeIndex in the state indexes this list, which
     * stays empty until the first availability arrives.
     */
    private var stakeValues: List<Double> = emptyList()
    /**
     * At most one market odds collection runs: onChallenge cancels this job before launching the
     * next.
     */
    private var marketJob: Job? = null

    /**
     * Falls back to 0.0 when the index is outside the list, e.g. before any availability, when
     * stakeValues is empty.
     */
    private val stake: Double get() = stakeValues.getOrNull(currentState.selectedStakeIndex) ?: 0.0

    /**
     * distinctUntilChanged skips a repeated equal challenge, so the market watch is not restarted
     * for it; switchMap drops the previous availability stream when another challenge comes.
     */
    init {
        zenvazaViewModel.inputsStream
            .filter { it is MatchState.Started }
            .map { it as MatchState.Started }
            .distinctUntilChanged()
            .doOnNext(::onChallenge)
            .switchMap { placeBetConfigurationUseCase.observePelsaTro(it.conditions.minStake) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPelsaTro) { showError(it) }
            .addDisposable()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("Zenvaza/PlaceBet")
    }

    fun onAction(action: BetAction) {
        when (action) {
            is BetAction.ItemSelected -> onStakeSelected(action.index)
            BetAction.BottomButtonClick.INSTANCE -> onPlaceBet()
            BetAction.TopLeftButtonClick.INSTANCE -> {
                analyticsManager.trackEditZenvazaSelection()
                zenvazaViewModel.onAction(ZenvazaAction.BackClick)
            }
            BetAction.TopRightButtonClick.INSTANCE -> {
                analyticsManager.trackTooltipClicked()
                emitEffect(PlaceBetNavigationEvent.GoToRules)
            }
        }
    }

    private fun onChallenge(started: MatchState.Started) {
        challenge = started
        updateState { state ->
            state.copy(
                header = state.header.copy(logoUrl = started.logoUrl),
                welritro = zenvazaViewModel.getWelritroBoxState(),
            )
        }
        // Draws the saved selection right away with its stored odds, before any market update
        // arrives.
        updateSelection()
        // Keeps the odds of the chosen scorer as the market moves, so the winnings follow them.
        marketJob?.cancel()
        marketJob = viewModelScope.launch {
            getZenvazaMarketUseCase.observeMarketOdds(
                started.conditions.matchId,
                started.conditions.marketId.toString(),
            ).collectLatest { market ->
                market.onOk { matchMarket ->
                    val current = selection ?: return@onOk
                    // Only the saved scorer's entry counts; if the market lacks it, the update is
                    // ignored.
                    val odds = matchMarket.selections.firstOrNull { it.selection.oddsSelectionId == current.id }
                        ?.selection?.oddsValue ?: return@onOk
                    if (odds != current.odds) onOddsChanged(odds)
                }
            }
        }.trackDestroyJob()
    }

    private fun onPelsaTro(pelsaTro: PelsaTro) {
        this.pelsaTro = pelsaTro
        when (pelsaTro) {
            is PelsaTro.BetAvailable -> {
                // A new balance keeps the stake chosen so far when it is still offered.
                val chosen = stake
                // The challenge's minimum stake comes first: the use case offers it only through a
                // stake band (regulation.ZenvazaStakeConfig has none), then counts on from it.
                stakeValues = (listOf(pelsaTro.minStake) + pelsaTro.stakeValues).distinct()
                // Finds the previous stake in the new list: with [2.0, 5.0, 10.0] and 5.0 chosen,
                // the index is 1; a stake no longer offered, or 0.0 before the first update, gives
                // -1 and falls back to the minimum stake at 0.
                val index = stakeValues.indexOf(chosen).coerceAtLeast(0)
                updateState { it.copy(canPlaceBet = !it.button.isLoading) }
                onStakeSelected(index, pelsaTro.preselectedValues)
            }
            is PelsaTro.BetNotAvailable -> {
                // With no availability the list holds only the challenge's minimum stake, or 0.0
                // when no challenge has started, so the screen still shows one stake.
                stakeValues = listOf(challenge?.conditions?.minStake ?: 0.0)
                updateState { it.copy(canPlaceBet = false) }
                onStakeSelected(0, emptyList())
            }
        }
        // Runs for both outcomes, so even when betting is unavailable a tap reaches onPlaceBet,
        // which then shows an error.
        updateState { it.copy(button = it.button.copy(isEnabled = !it.button.isLoading)) }
    }

    private fun onStakeSelected(
        index: Int,
        preselectedValues: List<Double> = (pelsaTro as? PelsaTro.BetAvailable)?.preselectedValues.orEmpty(),
    ) {
        // Clamps into the list; the inner coerceAtLeast keeps the range at 0..0 for an empty list,
        // where coerceIn(0, -1) would throw. With three stakes an index of 7 becomes 2.
        val selectedIndex = index.coerceIn(0, (stakeValues.size - 1).coerceAtLeast(0))
        updateState { state ->
            state.copy(
                selectedStakeIndex = selectedIndex,
                stakes = converter.createStakeViewStates(stakeValues, selectedIndex).toPersistentList(),
                placeBetPreselectedStakeViewStates = preselectedValues.map { value ->
                    val stakeIndex = stakeValues.indexOfFirst { it >= value }.coerceAtLeast(0)
                    // Each preselected amount points at the first stake at or above it: with
                    // stakes [2.0, 5.0, 10.0], 7.0 points at 10.0 (index 2); 20.0 matches none,
                    // and -1 falls back to index 0.
                    PlaceBetPreselectedStakeViewState(
                        amount = currencyFormatter.format(CurrencyFormatStyle.AUTO, value),
                        correspondingStakeIndex = stakeIndex,
                        isSelected = stakeIndex == selectedIndex,
                    )
                }.toPersistentList(),
            )
        }
        updateWinnings()
    }

    private fun onOddsChanged(odds: Double) {
        // The new odds are kept locally, so later winnings and the placed bet use them, and the
        // use case compares the refreshed odds against these.
        selection = selection?.copy(odds = odds)
        updateSelection()
        updateWinnings()
    }

    private fun updateSelection() {
        val current = selection ?: return
        val started = challenge
        updateState { state ->
            state.copy(
                selection = CyleRioViewState(
                    logoUrl = Visibility.visibilityOf(started?.logoUrl),
                    scorerName = current.name,
                    odds = OddsFormatter.formatOdds(current.odds),
                ),
            )
        }
    }

    /** Winnings and their tax line as a single bet of the chosen stake on the scorer's odds would give them. */
    private fun winnings(): Pair<Double, String> {
        // Returns zero winnings and no tax text until both a selection and a challenge exist.
        val current = selection ?: return 0.0 to ""
        val started = challenge ?: return 0.0 to ""
        val single = zenvazaTaxesUseCase.placeBet(
            stake = stake,
            odds = current.odds,
            betId = current.id.toString(),
            matchId = started.conditions.matchId.toString(),
            sportType = started.sport,
        )
        val gross = single.totalPotentialWinnings.toDouble()
        // Without a taxed amount the gross is shown with empty tax text; otherwise the net is
        // shown and the tax is gross minus net, e.g. 20.0 gross and 17.0 net give 17.0 with a 3.0
        // tax.
        val net = single.totalPotentialWinningsWithTax?.toDouble() ?: return gross to ""
        return net to currencyFormatter.format(CurrencyFormatStyle.AUTO, gross - net)
    }

    private fun updateWinnings() {
        val (amount, tax) = winnings()
        // The bottom space is shown only when the converter makes this tax line visible.
        val taxLine = converter.createWinningsTaxViewState(tax)
        updateState { state ->
            state.copy(
                possibleWinnings = currencyFormatter.format(CurrencyFormatStyle.AUTO, amount),
                possibleWinningsTaxViewState = taxLine,
                showBottomSpace = taxLine is Visibility.Visible<*>,
            )
        }
    }

    private fun onPlaceBet() {
        val current = selection
        val started = challenge
        val availability = pelsaTro
        // Any missing piece of state is reported as an IllegalStateException through the error
        // mapper, and no bet is placed.
        if (current == null || started == null || availability == null) return showError(IllegalStateException())
        if (availability is PelsaTro.BetNotAvailable) {
            // Only a lack of balance gets its own modal with a deposit choice; any other
            // unavailability reason goes through the mapper as IllegalStateException.
            return if (availability.reason == BetUnavailableReason.NotEnoughBalance) {
                analyticsManager.trackInsufficientBalanceError()
                showError(placeBetErrorConverter.createBalanceTooLowError())
            } else {
                showError(IllegalStateException())
            }
        }
        // Captured once so the analytics, the placement and the success tracking all use the same
        // stake.
        val stake = stake
        analyticsManager.trackSingleJalveDor(current, stake, current.odds, balanceManager.realBalance, balanceManager.bonusBalance)
        // The use case saves the selection's profile as soon as it is called, before subscription.
        // Its bet id list is never empty on success, so betIds.first() has an element.
        // Observable.timer emits on its own scheduler, hence the second switch back to the main
        // thread.
        placeBetUseCase(current, stake, started.identifier)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnSuccess { betIds ->
                analyticsManager.trackSingleBet(current, betIds, stake, current.odds, balanceManager.realBalance, balanceManager.bonusBalance)
                // On success loading stays on, so the button remains disabled through the
                // confirmation until navigation.
                showConfirmation()
            }
            .doOnError {
                // Errors re-enable the button and show the modal here, which is why the
                // subscriber's error handler is empty.
                setLoading(false)
                showError(it)
            }
            // The confirmation shows for two seconds before the period is chosen, as the period
            // selection's own confirmation does.
            .flatMapObservable { betIds -> Observable.timer(2000, TimeUnit.MILLISECONDS).map { betIds } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ betIds ->
                emitEffect(
                    PlaceBetNavigationEvent.GoToPeriodSelection(
                        betId = betIds.first(),
                        selectionId = current.id,
                        matchId = started.conditions.matchId,
                        isLive = started.matchIsLiveOrOver,
                    ),
                )
            }, {})
            .addDisposable()
    }

    /**
     * Loading and placeability are opposite here: while loading, canPlaceBet and the button are
     * both off.
     */
    private fun setLoading(isLoading: Boolean) = updateState { state ->
        state.copy(canPlaceBet = !isLoading, button = state.button.copy(isLoading = isLoading, isEnabled = !isLoading))
    }

    /**
     * Uses the winnings at the current stake and odds, and hides both header buttons during the
     * two second wait.
     */
    private fun showConfirmation() {
        val (amount, tax) = winnings()
        updateState { state ->
            state.copy(
                header = state.header.copy(isLeftButtonVisible = false, isRightButtonVisible = false),
                content = converter.createPossibleWinningsViewState(amount, tax),
            )
        }
    }

    private fun showError(throwable: Throwable) = showError(placeBetErrorConverter.mapToPlaceBetError(throwable))

    private fun showError(error: PlaceBetErrorType) {
        analyticsManager.trackZenvazaError()
        // Shared by every button, so each click closes the modal by clearing error before its
        // follow-up; a new error replaces any modal shown.
        val hide = { updateState { it.copy(error = null) } }
        // The reoffer branch applies its new odds, if any, through onOddsChanged, so the next tap
        // places at them; the started-match branch sends GoToScorerDetails with isLive true.
        val viewState = when (error) {
            is PlaceBetErrorType.BalanceTooLowError -> PlaceBetErrorViewState(
                title = error.titleResource,
                content = error.contentResource,
                positiveButtonText = error.ctaPositiveResource,
                onPositiveClick = {
                    analyticsManager.trackDepositNecessaryError(goToDeposit = true)
                    hide()
                },
                negativeButtonText = error.ctaNegativeResource,
                onNegativeClick = {
                    analyticsManager.trackDepositNecessaryError(goToDeposit = false)
                    hide()
                },
            )
            is PlaceBetErrorType.ReofferError -> PlaceBetErrorViewState(
                title = error.titleResource,
                content = error.contentResource,
                positiveButtonText = error.ctaResource,
                onPositiveClick = {
                    hide()
                    error.newOdds?.let { onOddsChanged(it.toDouble()) }
                },
            )
            is PlaceBetErrorType.MatchAlreadyStartedError -> PlaceBetErrorViewState(
                title = error.titleResource,
                content = error.contentResource,
                positiveButtonText = error.ctaResource,
                onPositiveClick = {
                    hide()
                    emitEffect(PlaceBetNavigationEvent.GoToScorerDetails(isLive = true))
                },
            )
            is PlaceBetErrorType.UserLimitError -> PlaceBetErrorViewState(
                title = error.titleResource,
                content = error.contentResource,
                positiveButtonText = error.ctaResource,
                onPositiveClick = {
                    hide()
                    zenvazaViewModel.onAction(ZenvazaAction.GarriRioClick)
                },
            )
            is PlaceBetErrorType.GenericError -> PlaceBetErrorViewState(
                title = error.titleResource,
                content = error.contentResource,
                positiveButtonText = error.ctaResource,
                buttonStyle = ButtonStyle.PRIMARY,
                onPositiveClick = {
                    hide()
                    // A suspended market offers nothing more to bet on: back to the scorer list.
                    if (error.isBetSuspended) zenvazaViewModel.onAction(ZenvazaAction.BackClick)
                },
            )
        }
        updateState { it.copy(error = viewState) }
    }
}
