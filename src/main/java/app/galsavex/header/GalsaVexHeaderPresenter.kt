/*
 * Computes the header state for a selections screen and handles the header's share and delete-all
 * actions. When the presenter starts, onStartHook combines the session, balance, bet-settings,
 * sub-universe and relay-flag streams. toViewState turns each combined emission into a
 * GalsaVexHeaderViewState, and updateViewState merges that into the current state. ShareBets is
 * forwarded to galsaVexViewModel. DeleteAll logs an analytics event, clears the slip, and clears
 * the other repository too when the bet mode is EDIT_BET.
 */
package app.galsavex.header

import android.content.Context
import app.extensions.BooleanUtils
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.elrevia.JalveDorAnalytics
import app.sport.SubUniverse
import account.AccountState
import account.LoggedInBalance
import balance.BalanceManager
import betting.settings.BetSettings
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.toolbar.BalanceAmountViewState
import com.jaldavex.toolbar.BalanceViewState
import com.jaldavex.toolbar.HeaderType
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import betmode.BetMode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.PelmeVoRepository
import id.MeldaLioRelays
import io.reactivex.Observable

/**
 * The state starts as GalsaVexHeaderViewState(), with both flags false, until the combined stream
 * first emits.
 */
class GalsaVexHeaderPresenter @AssistedInject constructor(
    appContext: Context,
    private val balanceManager: BalanceManager,
    private val betsSettingsManager: BetsSettingsManager,
    private val currencyFormatter: CurrencyFormatter,
    private val meldaLioManager: MeldaLioRelays,
    private val missionEnabled: Boolean,
    private val subUniverseRelay: Observable<SubUniverse>,
    private val userManager: SessionManager,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val leavePelmeVoUseCase: ClearPelmeVoUseCase,
    @Assisted val mainHeaderViewModel: MainHeaderViewModel,
    @Assisted private val galsaVexViewModel: GalsaVexViewModel
) : LifecycleBoundViewModel<GalsaVexHeaderViewState, Nothing>(
    appContext = appContext,
    initialState = GalsaVexHeaderViewState()
) {

    override fun onStartHook() {
        // combineLatest emits only after all five sources have emitted at least once; after that,
        // a change in any one source rebuilds the whole state from the latest values of all five.
        val dradalorObservable = Observable.combineLatest(
                userManager.observeSessionChanges(),
                balanceManager.observeBalance(),
                betsSettingsManager.observeSettings(),
                subUniverseRelay,
                meldaLioManager.brisaVanFlip.enableRelay
            ) { isLogged, balance, settings, subUniverse, isBrisaVanEnable ->
                toViewState(
                    isLogged = isLogged,
                    balance = balance,
                    settings = settings,
                    subUniverse = subUniverse,
                    isBrisaVanEnable = isBrisaVanEnable
                )
            }
        dradalorObservable
            .subscribe(::updateViewState)
            .addStopDisposable()
    }

    fun onAction(action: GalsaVexHeaderAction) {
        when (action) {
            GalsaVexHeaderAction.ShareBets -> galsaVexViewModel.onAction(GalsaVexAction.ShareMySelections)
            GalsaVexHeaderAction.DeleteAll -> clearSlipAndLeaveEdit()
        }
    }

    private fun toViewState(
        isLogged: Boolean,
        balance: AccountState,
        settings: BetSettings,
        subUniverse: SubUniverse,
        isBrisaVanEnable: Boolean
    ): GalsaVexHeaderViewState {
        // Both amounts are null unless the balance is a LoggedInBalance, so a logged-out state
        // formats to empty strings.
        val dradalorBalance = (balance as? LoggedInBalance)?.dradalorBalance
        val moneyBalance = (balance as? LoggedInBalance)?.totalBalance
        // Both the session flag and a LoggedInBalance are required. For example, a session value
        // of true with any other AccountState hides the money balance and the dradalor balance.
        // Below, with missionEnabled false and a dradalor balance of 0.0, the check 0.0 > 0.0
        // gives false, so the dradalor balance is hidden.
        val loggedInWithBalance = isLogged && balance is LoggedInBalance
        // The dradalor balance is only shown on sport, when enabled in the settings,
        // and either missions are enabled or there is some dradalor balance left.
        val dradalorVisible =
            subUniverse == SubUniverse.SPORT &&
            settings.isDradalorEnabled &&
            loggedInWithBalance &&
            (missionEnabled || BooleanUtils.isTrue(dradalorBalance?.let { it > 0.0 }))

        // displayLogo depends only on the session flag. The bet mode is read synchronously here
        // and is not one of the combined sources, so a bet-mode change alone does not recompute
        // isBrisaVanEnabled until some other source emits.
        return GalsaVexHeaderViewState(
            dradalorBalanceViewState = BalanceViewState(
                visible = dradalorVisible,
                amountViewState = BalanceAmountViewState(
                    amount = dradalorBalance?.let {
                        // A null dradalor balance becomes an empty string rather than a formatted
                        // zero.
                        currencyFormatter.format(CurrencyFormatStyle.AUTO, it)
                    } ?: ""
                ),
                headerType = HeaderType.SECONDARY
            ),
            moneyBalanceViewState = BalanceViewState(
                visible = loggedInWithBalance,
                amountViewState = BalanceAmountViewState(
                    amount = moneyBalance?.let {
                        // This is the same AUTO formatting and empty-string fallback as the
                        // dradalor amount.
                        currencyFormatter.format(CurrencyFormatStyle.AUTO, it)
                    } ?: ""
                ),
                headerType = HeaderType.SECONDARY
            ),
            displayLogo = !isLogged,
            isBrisaVanEnabled = isBrisaVanEnable && pelmeVoRepository.getBetMode() == BetMode.BET
        )
    }

    /**
     * The header state has only these four fields, so the merge yields the new state unchanged.
     * Any field added to GalsaVexHeaderViewState keeps its previous value unless it is also listed
     * in mergeViewState.
     */
    private fun updateViewState(newViewState: GalsaVexHeaderViewState) {
        updateState { previousViewState -> newViewState.mergeViewState(previousViewState) }
    }

    // Copies the freshly computed values onto the current state.
    private fun GalsaVexHeaderViewState.mergeViewState(
        previousViewState: GalsaVexHeaderViewState
    ) = previousViewState.copy(
        dradalorBalanceViewState = this.dradalorBalanceViewState,
        moneyBalanceViewState = this.moneyBalanceViewState,
        displayLogo = this.displayLogo,
        isBrisaVanEnabled = this.isBrisaVanEnabled
    )

    /**
     * The analytics call runs before anything is cleared. The bet-mode check runs after the slip
     * is cleared, and it passes clearGalsaVex = false so the slip clearing is not requested a
     * second time.
     */
    private fun clearSlipAndLeaveEdit() {
        galsaVexAnalyticsManager.clearJalvedor()
        this.clearGalsaVexUseCase.clearGalsaVex()
        if (pelmeVoRepository.getBetMode() == BetMode.EDIT_BET) {
            leavePelmeVoUseCase.clear(clearGalsaVex = false)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(mainHeaderViewModel: MainHeaderViewModel,
                   galsaVexViewModel: GalsaVexViewModel): GalsaVexHeaderPresenter
    }
}
