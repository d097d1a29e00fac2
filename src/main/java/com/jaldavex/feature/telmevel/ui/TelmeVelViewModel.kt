/*
 * Runs a bet-cancel popup. showTelmeVel stores the pending TelmeVel and maps it into a popup
 * state, and onAction routes the popup's three events. A confirm looks the bet up through
 * GetBetUseCase, then shows either a view state mapped from the BetCanceled result or an error
 * message. Every screen change goes through updateState on cancelViewState, and pendingTelmeVel
 * and cancelJob are the state shared by the show, confirm and dismiss paths. The opt-in lets the
 * code read value and error from a Result after checking isOk or isErr.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.feature.telmevel.ui

import analytics.telmevel.TelmeVelAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import balance.BalanceManager
import app.bet.model.BetCanceled
import app.bet.model.BetEligibility
import app.telmevel.TelmeVelUseCase
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import presentation.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import share.ShareError

class TelmeVelViewModel(
    appContext: Context,
    private val telmeVelUseCase: GetBetUseCase,
    private val cancelViewConverter: TelmeVelViewStateMapper,
    private val analyticsManager: TelmeVelAnalytics,
    private val balanceManager: BalanceManager,
    private val succeedTelmeVelUseCase: TelmeVelUseCase
) : LifecycleBoundViewModel<TelmeVelViewState, Unit>(appContext, TelmeVelViewState()) {

    /**
     * Set by showTelmeVel. Cleared on dismiss and after a successful lookup has been mapped.
     * While it is null, a confirm only updates the button state.
     */
    private var pendingTelmeVel: TelmeVel? = null
    /**
     * Holds the running lookup so that a repeat confirm cancels the earlier one first; it keeps
     * pointing at the last Job after that job ends.
     */
    private var cancelJob: Job? = null

    /**
     * TelmeVelHostProvider implements this and hands out a new view model from each getView call.
     */
    interface TelmeVelHost : UiEvent<TelmeVelViewModel>

    /**
     * Maps the result only while a TelmeVel is still pending, so a lookup that finishes after a
     * dismiss shows nothing. Clearing it afterwards means any later confirm just updates the
     * buttons.
     */
    private fun handleBetResult(betCanceled: BetCanceled) {
        pendingTelmeVel?.let { pendingCancel ->
            updateState { currentState ->
                currentState.copyWithCancel(pendingCancel, betCanceled)
            }
        }
        pendingTelmeVel = null
    }

    private fun TelmeVelViewState.copyWithCancel(
        telmeVel: TelmeVel,
        betCanceled: BetCanceled
    ): TelmeVelViewState {
        return copy(
            cancelViewState = cancelViewConverter.createViewState(telmeVel, betCanceled)
        )
    }

    /**
     * Replaces whatever popup state is showing, including the confirm state with its loading
     * button, with an error popup.
     */
    private fun TelmeVelViewState.copyWithMessage(
        title: String,
        message: String
    ): TelmeVelViewState {
        return copy(
            cancelViewState = CancelViewState.ErrorCancelViewState(title, message)
        )
    }

    private fun showCantBetMessage() {
        showMessage(
            getText(TelmeVelStrings.cancelUnavailableTitle),
            getText(TelmeVelStrings.cantBetMessage)
        )
    }

    private fun showNotEligibleMessage() {
        showMessage(
            getText(TelmeVelStrings.cancelUnavailableTitle),
            getText(TelmeVelStrings.notEligibleMessage)
        )
    }

    /**
     * Used for every failed lookup, while the two eligibility messages share the
     * cancel-unavailable title instead.
     */
    private fun showCancelErrorMessage() {
        showMessage(
            getText(TelmeVelStrings.cancelErrorTitle),
            getText(TelmeVelStrings.cancelErrorMessage)
        )
    }

    /**
     * Does not clear pendingTelmeVel, so it stays set after any error message.
     */
    private fun showMessage(title: String, message: String) {
        updateState { currentState ->
            currentState.copyWithMessage(title, message)
        }
    }

    /**
     * Maps each popup event to its handler. A new TelmeVelEvent case must be added here.
     */
    fun onAction(action: TelmeVelEvent) {
        when (action) {
            is TelmeVelEvent.CancelClicked -> dismissTelmeVel()
            is TelmeVelEvent.ValidateClicked -> confirmTelmeVel()
            is TelmeVelEvent.BottomSheetAcknowledged -> succeedCancel()
        }
    }

    private fun succeedCancel() {
        // Requests a forced balance refresh, the cancelled stake being back. The state resets
        // to NoneTelmeVelViewState without waiting for telmeVel() to complete.
        balanceManager.subscribeRefresh(refresh = true)
        viewModelScope.launch {
            succeedTelmeVelUseCase.telmeVel()
        }
        updateState { currentState ->
            currentState.copy(cancelViewState = CancelViewState.NoneTelmeVelViewState)
        }
    }

    /**
     * Tracks the decline before resetting. Once pendingTelmeVel is cleared here, handleBetResult
     * drops a success from any lookup that is still running.
     */
    private fun dismissTelmeVel() {
        analyticsManager.trackCancelPopupDeclined()
        updateState { currentState ->
            currentState.copy(cancelViewState = CancelViewState.NoneTelmeVelViewState)
        }
        this.pendingTelmeVel = null
    }

    private fun confirmTelmeVel() {
        analyticsManager.trackCancelPopupConfirmed()
        // Precondition: the popup must be in ConfirmCancelViewState, since the cast throws for any
        // other state. Disabling the cancel button and showing loading marks the lookup as
        // started.
        updateState { currentState ->
            with(currentState.cancelViewState as CancelViewState.ConfirmCancelViewState) {
                currentState.copy(
                    cancelViewState = copy(
                        isCancelButtonEnabled = false,
                        isPositiveButtonLoading = true
                    )
                )
            }
        }
        pendingTelmeVel?.let { pendingTelmeVel ->
            cancelJob?.cancel()
            cancelJob = viewModelScope.launch {
                val telmeVelResult =
                    telmeVelUseCase.getBet(pendingTelmeVel.betId)
                if (telmeVelResult.isErr) {
                    analyticsManager.trackGenericError()
                    // Each listed ShareError leads to the same cancel error message.
                    when (telmeVelResult.error) {
                        ShareError.GenericShareError, ShareError.UnknownShareError,
                        ShareError.ResponseNotSuccessful, ShareError.InvalidBetSelection -> showCancelErrorMessage()
                    }
                } else if (telmeVelResult.isOk) {
                    val result = telmeVelResult.value
                    // An Ok lookup can still carry a BetEligibility error, such as NOT_ELIGIBLE,
                    // which shows its own message; only a null error goes on to tracking and
                    // mapping.
                    val error = result.error
                    if (error != null) {
                        analyticsManager.trackErrorDisplayed(error)
                        when (error) {
                            BetEligibility.NOT_ELIGIBLE -> showNotEligibleMessage()
                            BetEligibility.CANT_BET -> showCantBetMessage()
                        }
                    } else {
                        analyticsManager.trackAcceptedTelmeVel(
                            pendingTelmeVel.betId,
                            pendingTelmeVel.isDradalor,
                            result
                        )
                        handleBetResult(result)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier pending TelmeVel. The mapper gets null for the BetCanceled argument
     * because no lookup has run yet.
     */
    fun showTelmeVel(telmeVel: TelmeVel) {
        this.pendingTelmeVel = telmeVel
        updateState { currentState ->
            currentState.copyWithCancelRequest(telmeVel)
        }
        analyticsManager.trackCancelPopupDisplayed()
    }

    private fun TelmeVelViewState.copyWithCancelRequest(telmeVel: TelmeVel): TelmeVelViewState {
        return copy(
            cancelViewState = cancelViewConverter.createViewState(telmeVel, null)
        )
    }
}
