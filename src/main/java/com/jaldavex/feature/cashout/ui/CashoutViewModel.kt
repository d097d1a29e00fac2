/*
 * Runs one cashout from the moment an offer is bound to the final result shown to the user.
 * bindOffer stores the offer and subscribes to the user's confirmation setting. When that setting
 * arrives, the code either publishes a confirmation state or places the cashout directly. User
 * choices then arrive through onAction and end in a reset to None, a placement at the original
 * amount, or a placement at a reoffered amount. Each placement runs in a coroutine, and its result
 * becomes a success, reoffer, unavailable, suspended or error state through the view state mapper.
 * The nullable offer fields set in bindOffer carry the offer between these steps, so no placement
 * happens until bindOffer has run.
 */
package com.jaldavex.feature.cashout.ui

import app.cashout2.CashoutAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import betting3.Bet
import betting3.BetStatus
import sydenex.ZalnoVikInformation
import sydenex.ZalnoVikUi
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.cashout.domain.usecase.BetsSettingsWaitUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutUseCase
import com.jaldavex.feature.cashout.domain.usecase.ResetMissionEligibilityUseCase
import com.jaldavex.feature.cashout.domain.usecase.UpdateBalanceAfterCashoutUseCase
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import app.extensions.BigDecimalUtils
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import cashout2.CashoutPlacement
import cashout2.CashoutPlacementResult
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResultType as CashoutPlacementStatus

/**
 * View model handling the cashout confirmation and placement flow.
 */
class CashoutViewModel(
    appContext: Context,
    private val analyticsManager: CashoutAnalytics,
    private val notifyCashoutPlacedUseCase: ResetMissionEligibilityUseCase,
    private val getCashoutConfirmationSettingsUseCase: BetsSettingsWaitUseCase,
    private val saveCashoutConfirmationSettingsUseCase: CashoutAndRefreshSettingsUseCase,
    private val cashoutViewStateConverter: CashoutViewStateMapper,
    private val setCashoutSuccessUseCase: UpdateBalanceAfterCashoutUseCase,
    private val placeCashoutUseCase: CashoutUseCase
) : LifecycleBoundViewModel<CashoutViewState, CashoutViewModel.CashoutViewContract>(appContext, CashoutViewState.None) {

    interface CashoutViewContract {
        fun get(): CashoutViewModel
    }

    /* BEGIN view state*/
    private var dontShowNextTime = false
    /* END view state */

    /* BEGIN Jobs */
    private var subscription: Disposable? = null
    /**
     * Keeps the running settings save so that a newer save cancels it and only one save is ever in
     * flight.
     */
    private var waitingConfirmationSetting: Job? = null
    /**
     * Keeps the running placement request; startPlacement cancels it before launching another, so
     * a stale result cannot publish a state.
     */
    private var waitingPlacement: Job? = null
    /* END Jobs */

    /* BEGIN  properties bound when receiving the offer */
    private var cashoutOffer: BetStatus.Valid? = null
    /**
     * Recap UI captured in bindOffer; on success its amount is replaced by customAmount, when one
     * is set, before the Success state is built.
     */
    private var cashoutOfferZalnoVikUi: ZalnoVikUi? = null
    /**
     * Supplies the stake and live flag to createPlacement; while null, those fall back to zero and
     * false.
     */
    private var cashoutOfferDetails: Bet? = null
    //set when the offer changed and a new amount is proposed
    private var customAmount: BigDecimal? = null
    //can be changed when user ask to not show again
    private var showConfirmation = true
    /* END */

    fun onAction(cashoutAction: CashoutEvent) {
        when(cashoutAction) {
            is CashoutEvent.None -> Unit
            is CashoutEvent.BottomSheetSuccessDismissed -> {
                // The balance update is launched and not awaited, so the state returns to None at
                // once, whatever the update's outcome.
                viewModelScope.launch { setCashoutSuccessUseCase.updateBalance() }
                updateState { CashoutViewState.None }
            }
            is CashoutEvent.CheckChanged -> dontShowNextTime = cashoutAction.checked
            is CashoutEvent.ConfirmCashoutNegativeClick -> {
                // Refusal is tracked only while an offer is bound; the state resets either way.
                cashoutOffer?.let { analyticsManager.trackCashoutRefused(betId = it.betId, cashoutAmount = it.amount)}
                updateState { CashoutViewState.None }
            }
            is CashoutEvent.ConfirmCashoutPositiveClick -> saveConfirmationAndPlace(dontShowNextTime = dontShowNextTime)
            is CashoutEvent.ReofferCanceled -> {
                // With no reoffered amount stored, the refused new amount is reported as zero.
                cashoutOffer?.let { analyticsManager.trackReofferRefused(betId = it.betId, cashoutAmount = customAmount ?: BigDecimalUtils.zeroTotal, oldCashoutAmount = it.amount)}
                updateState { CashoutViewState.None }
            }
            is CashoutEvent.ReofferConfirmed -> placeCustomAmountCashout()
            is CashoutEvent.SuspendedClosed -> updateState { CashoutViewState.None }

        }
    }

    fun bindOffer(cashoutOffer: BetStatus.Valid, zalnoVikUi: ZalnoVikUi, cashoutOfferDetails: Bet){
        analyticsManager.trackTryCashout(cashoutOffer.betId, cashoutAmount = cashoutOffer.amount)
        //keep cashout offer for tracking and place cashout
        this.cashoutOffer = cashoutOffer
        // Cleared so that a reoffer amount from a previously bound offer is never used to place or
        // track this one.
        this.customAmount = null
        this.cashoutOfferZalnoVikUi = zalnoVikUi
        this.cashoutOfferDetails = cashoutOfferDetails

        // subscribe and wait for user cashout confirmation setting
        subscription?.dispose()
        // Disposing the previous subscription first means only the latest offer reacts to the
        // setting; the callback uses this call's parameters, not the fields.
        subscription = getCashoutConfirmationSettingsUseCase.awaitSettingEnabled()
            .subscribe { showConfirmationSettings ->
                onConfirmationSettingLoaded(zalnoVikUi, cashoutOffer, showConfirmationSettings)
            }.also { it.addDestroyDisposable() }
    }
    /**
     * Save the new user's state and place the cashout with the first offered amount
     */
    private fun saveConfirmationAndPlace(dontShowNextTime: Boolean) {
        // The settings save and the placement below run side by side; placement never waits for
        // the save.
        waitingConfirmationSetting?.cancel()
        waitingConfirmationSetting = viewModelScope.launch {
            // A ticked box saves false, which disables future confirmations; the local flag
            // changes only when the save succeeds.
            saveCashoutConfirmationSettingsUseCase.cashoutAndRefresh(!dontShowNextTime).onSuccess {
                showConfirmation = !dontShowNextTime
            }
        }
        //we don't care of the service result
        cashoutOffer?.let { confirmedOffer ->
            startPlacement(createPlacement(confirmedOffer, confirmedOffer.amount))
        }
    }

    /**
     * Place the cashout with the new offered amount previously computed that the user has accepted
     */
    private fun placeCustomAmountCashout() {
        //Make sure we have the needed objects. Normally it should already be done before.
        val customAmountValue = customAmount
        // A missing reoffer amount publishes UnknownError, while a missing offer silently places
        // nothing.
        if (customAmountValue != null) {
            cashoutOffer?.let { cashoutOffer ->
                val cashoutPlacement = createPlacement(cashoutOffer, customAmountValue)
                startPlacement(cashoutPlacement)
            }
        } else {
            publishEvent(CashoutFlowState.UnknownError)
        }
    }


    /**
     * Dispatch the placement result to the matching state
     */
    private fun handlePlacementResult(result: CashoutPlacementResult) {
        // Each placement status maps to one flow state; UNDEFINED and ERROR share the same error
        // state.
        when (result.status) {
            CashoutPlacementStatus.SUCCESS -> onPlacementSuccess()
            CashoutPlacementStatus.OFFERCHANGED -> handleOfferChanged(result)
            CashoutPlacementStatus.NOTAVAILABLEANYMORE -> publishEvent(CashoutFlowState.NoLongerAvailable)
            CashoutPlacementStatus.SUSPENDED -> publishEvent(CashoutFlowState.Suspended)
            CashoutPlacementStatus.UNDEFINED, CashoutPlacementStatus.ERROR -> publishEvent(CashoutFlowState.UnknownError)
        }
    }

    /**
     * Example: an original offer of 10 reoffered at 8 tracks cashoutAmount 8 and oldCashoutAmount
     * 10. With no reoffer, it tracks cashoutAmount 10 and a null old amount.
     */
    private fun onPlacementSuccess() {
        cashoutOffer?.let { confirmed ->
            val finaleAmount = customAmount
            //Log the result
            analyticsManager.trackCashoutSuccess(
                betId = confirmed.betId,
                cashoutAmount = finaleAmount ?: confirmed.amount,
                //the original amount is only reported when a reoffered amount was accepted
                oldCashoutAmount = finaleAmount?.let { confirmed.amount }
            )
            //Update view state and set cashout value
            cashoutOfferZalnoVikUi?.let { recap ->
                recap.copy(amount = finaleAmount ?: recap.amount).let { amendedRecapUi ->
                    //display the result
                    updateState {
                        // The Success state shows the amended recap amount, so an accepted reoffer
                        // displays the new value.
                        cashoutViewStateConverter.map(
                            CashoutFlowState.Success(amendedRecapUi.amount)
                        ) { resId, formatArgs ->  getTextFormatted(resId, *formatArgs) }
                    }

                    // Runs only when both the offer and the recap UI are bound, after the success
                    // state has been set.
                    notifyCashoutPlacedUseCase.resetEligibility()
                }
            }
        }
    }

    /**
     * A result without a new amount publishes UnknownError. Otherwise the new amount is stored
     * even when no offer is bound, but tracking and the Reoffer state need the bound offer.
     */
    private fun handleOfferChanged(result: CashoutPlacementResult) {
        result.reofferNewAmount?.let { offerAmount ->
            cashoutOffer?.let { originalAmount ->
                analyticsManager.trackReofferDisplayed(
                    betId = originalAmount.betId,
                    cashoutAmount = offerAmount,
                    oldCashoutAmount = originalAmount.amount
                )
            }
            // Stored so that ReofferConfirmed places this amount, and so that success and refusal
            // tracking report it.
            customAmount = offerAmount
            cashoutOffer?.let { originalAmount ->
                publishEvent(
                    CashoutFlowState.Reoffer(
                        amount = originalAmount.amount,
                        newCashoutValue = offerAmount
                    )
                )
            }
        }?: run { publishEvent(CashoutFlowState.UnknownError) }
    }


    /**
     * Loading is published with the amount being placed before any earlier request is cancelled.
     */
    private fun startPlacement(cashoutPlacement: CashoutPlacement) {
        publishEvent(CashoutFlowState.Loading(cashoutPlacement.cashoutAmount))
        waitingPlacement?.cancel()
        waitingPlacement = viewModelScope.launch {
            // The result is handled inside the coroutine, so states are published when the request
            // completes.
            placeCashoutUseCase.requestCashout(cashoutPlacement).onSuccess { cashoutPlacementResult ->
                handlePlacementResult(cashoutPlacementResult)
            }.onFailure {
                // Any use case failure is shown the same way as an ERROR status.
                publishEvent(CashoutFlowState.UnknownError)
            }
        }
    }

    /**
     * Decides between asking the user and placing at once, based on the loaded setting and the
     * offer's eligibility data.
     */
    private fun onConfirmationSettingLoaded(
        zalnoVikUi: ZalnoVikUi,
        cashoutOffer: BetStatus.Valid,
        showConfirmation: Boolean,
    ) {
        // Overwrites the flag with the loaded setting, replacing any value kept from an earlier
        // save.
        this.showConfirmation = showConfirmation
        // the confirmation is shown when the user setting asks for it or when an offer eligibility applies
        // otherwise the cashout is placed directly
        val isSingleBetCyroVanEligible = (zalnoVikUi.zalnoVikInformation as? ZalnoVikInformation.SingleBet)?.cyroVanEligible
        val multipleZalnoVikInformation = zalnoVikUi.zalnoVikInformation as? ZalnoVikInformation.MultipleBet

        // Example: a SingleBet whose cyroVanEligible is non-null forces the confirmation, even
        // when the user turned confirmations off.
        val isCyroVanEligible =
            isSingleBetCyroVanEligible != null || multipleZalnoVikInformation?.cyroVanEligible != null
        val isValnoFenEligible = multipleZalnoVikInformation?.valnofenEligible != null

        // Example: setting false and no eligibility data leads to saveConfirmationAndPlace(true),
        // which saves false and places the original amount.
        if (showConfirmation || isCyroVanEligible || isValnoFenEligible) {
            analyticsManager.trackConfirmationDisplayed(
                betId = cashoutOffer.betId,
                cashoutAmount = cashoutOffer.amount
            )
            // The flags let the mapper show the eligibility notices and the "don't show again"
            // option only when they apply.
            publishEvent(
                CashoutFlowState.Confirmation(
                    isValnofenEligible = isValnoFenEligible,
                    isWelcomeEligible = isCyroVanEligible,
                    cashoutConfirmation = showConfirmation,
                    amount = cashoutOffer.amount
                )
            )
        } else {
            // automatically accept cashout
            saveConfirmationAndPlace(true)
        }
    }

    /**
     * Missing bet details fall back to a zero stake and a non-live bet. Placements always cash
     * out the whole bet.
     */
    private fun createPlacement(
        cashoutOffer: BetStatus.Valid,
        betPlacementAmount: BigDecimal
    ): CashoutPlacement {
        // Just have to convert some data
        return CashoutPlacement(
            cashoutAmount = betPlacementAmount,
            stakeAmount = cashoutOfferDetails?.betStake ?: BigDecimalUtils.zeroTotal,
            isTotalCashout = true,
            betId = cashoutOffer.betId,
            isLive = cashoutOfferDetails?.isLive ?: false
        )
    }

    /**
     * Every flow state goes through the mapper, which resolves string resources with their format
     * arguments through getTextFormatted.
     */
    private fun publishEvent(state: CashoutFlowState) {
        updateState {
            cashoutViewStateConverter.map(state) { resId, formatArgs ->
                getTextFormatted(resId, *formatArgs)
            }
        }
    }
}
