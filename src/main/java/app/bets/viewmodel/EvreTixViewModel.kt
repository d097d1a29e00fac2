/*
 * Drives a step-through screen for betting incidents awaiting payment approval. An index relay is
 * combined with the observed incident list, and the incident at that index is mapped into view
 * state. Accepting or refusing submits the approval, advances the index on success and re-enables
 * the buttons on failure. When the index passes the end of the list, the incidents are cleared and
 * the index returns to zero, while an empty list hides the screen. The current incident is shared
 * state that the action handlers read.
 */
package app.bets.viewmodel

import android.content.Context
import balance.BalanceManager
import app.extensions.orZero
import app.evtavio.viewstate.BetItemViewState
import app.evtavio.viewstate.HeaderViewState
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCase
import com.jaldavex.feature.evretix.domain.usecase.ClearBettingIncidentsUseCase
import com.jaldavex.feature.evretix.domain.usecase.ObserveBettingIncidentsUseCase
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import error.logging.ErrorReporter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import payment.approval.Incident

class EvreTixViewModel(
    appContext: Context,
    getEvreTixUseCase: ObserveBettingIncidentsUseCase,
    evreTixConverter: EvreTixViewStateMapper,
    clearIncidentsUseCase: ClearBettingIncidentsUseCase,
    validatePaymentApprovalUseCase: EvreTixApprovalUseCase,
    expectionLogger: ErrorReporter,
    private val balanceManager: BalanceManager,
) : LifecycleBoundViewModel<EvreTixViewState, EvreTixEffect>(appContext, EvreTixViewState()) {

    private val converter = evreTixConverter
    private val clearIncidents = clearIncidentsUseCase
    private val validatePaymentApproval = validatePaymentApprovalUseCase
    private val exceptionLogger = expectionLogger

    /**
     * All three subscriptions in this class go through here to the base class's addDisposable.
     */
    private fun keepUntilCleared(disposable: Disposable) = disposable.addDisposable()

    /**
     * Position of the displayed incident, starting at 0. As a BehaviorRelay it gives combineLatest
     * a value at once, so the first incident list renders without waiting for an index change.
     */
    private val indexRelay = BehaviorRelay.createDefault(0)
    /**
     * The incident currently on screen, or null when the list is empty; approve, refuse and
     * continue read it and do nothing when it is null.
     */
    private var currentIncident: Incident? = null

    init {
        // Re-runs onIncidentsLoaded whenever either the index or the incident list emits, always
        // pairing the newest value of each.
        keepUntilCleared(
            Observable.combineLatest(
                indexRelay,
                getEvreTixUseCase
                    .observe()
            ) { index, incidents ->
                onIncidentsLoaded(index, incidents)
            }.subscribe()
        )
    }

    private fun onIncidentsLoaded(
        index: Int,
        incidents: List<Incident>
    ) {
        // An empty list hides the screen and drops the current incident, so later actions become
        // no-ops.
        if (incidents.isEmpty()) {
            currentIncident = null
            updateState {
                it.copy(isDisplayed = false)
            }
        } else {
            // Example: with 3 incidents, index 2 shows the third one as position 2 of 3; once it
            // is approved the index becomes 3, fails this check and triggers a reset.
            if (index < incidents.size) {
                updateState {
                    val pos = index
                    // currentIncident is assigned inside the state update so it matches the
                    // incident being mapped.
                    currentIncident = incidents[index]
                    converter.map(incidents[pos], pos, incidents.size, false)
                }
            } else {
                resetIncidents()
            }
        }
    }

    fun onAction(action: EvreTixAction) {
        when (action) {
            EvreTixAction.AcceptAdjustment -> submitPaymentApproval()
            EvreTixAction.RefuseAdjustment -> rejectPaymentApproval()
            is EvreTixAction.TextInput -> navigateToBet(action.text)
            EvreTixAction.ContinueClick -> showNavigationButtons()
        }
    }

    private fun submitPaymentApproval() {
        // Nothing happens when no incident is shown, so the buttons never show loading without a
        // request behind them.
        currentIncident?.let { notNullIncident ->
            updateState {
                showPaymentLoading(it)
            }

            // doFinally requests a balance refresh after the accept call ends, whether it succeeds
            // or fails. Success moves to the next incident through the index relay.
            keepUntilCleared(
                validatePaymentApproval
                    .submitApproval(notNullIncident.approvalId, true)
                    .doFinally { balanceManager.subscribeRefresh(true) }
                    .subscribe(
                        { incrementIndex() },
                        { onValidatePaymentError(it) }
                    )
            )
        }
    }

    private fun rejectPaymentApproval() {
        currentIncident?.let { notNullIncident ->
            updateState {
                showRejectLoading(it)
            }

            // Follows the same flow as accepting, but sends false and does not refresh the
            // balance.
            keepUntilCleared(
                validatePaymentApproval
                    .submitApproval(notNullIncident.approvalId, false)
                    .subscribe(
                        { incrementIndex() },
                        { onValidatePaymentError(it) }
                    )
            )
        }
    }

    /**
     * Logs only a non-null error, then re-enables both buttons so the user can retry.
     */
    private fun onValidatePaymentError(throwable: Throwable?) {
        if (throwable != null) {
            exceptionLogger.report(throwable, "On validate payment error")
        }

        updateState {
            showErrorButtons(it)
        }
    }

    private fun navigateToBet(betId: String) {
        // The typed text is passed on unchanged as the bet id of the close effect.
        emitEffect(EvreTixEffect.CloseNavigation(betId))
    }

    private fun showNavigationButtons() {
        // Only bets with more than one selection toggle; a missing incident, bet or selection list
        // counts as zero.
        if ((currentIncident?.bet?.selections?.size ?: 0) > 1) {
            updateState { it.showFullscreenState() }
        }
    }

    // Toggles the header's expanded flag when the bet item content is shown
    private fun EvreTixViewState.showFullscreenState(): EvreTixViewState {
        val item = bet
        // Any other bet item type leaves the state unchanged.
        if (item is BetItemViewState.Multiple) {
            val header: HeaderViewState = item.headerViewState
            return copy(bet = item.copy(headerViewState = header.copy(isExpanded = !header.isExpanded)))
        }
        return this
    }

    /**
     * Both buttons are disabled while a request runs, and only the pressed one shows loading: the
     * accept button here, the refuse button in showRejectLoading.
     */
    private fun showPaymentLoading(state: EvreTixViewState): EvreTixViewState =
        state.copy(
            positiveButtonState = ButtonViewState(enabled = false, loading = true),
            negativeButtonState = ButtonViewState(enabled = false, loading = false),
        )

    private fun showRejectLoading(state: EvreTixViewState): EvreTixViewState =
        state.copy(
            positiveButtonState = ButtonViewState(enabled = false, loading = false),
            negativeButtonState = ButtonViewState(enabled = false, loading = true),
        )

    private fun showErrorButtons(state: EvreTixViewState): EvreTixViewState =
        state.copy(
            positiveButtonState = ButtonViewState(enabled = true, loading = false),
            negativeButtonState = ButtonViewState(enabled = true, loading = false),
        )

    private fun incrementIndex() {
        // Adding one makes combineLatest re-run with the latest list, which either shows the next
        // incident or resets once past the end.
        indexRelay.accept((indexRelay.value ?: 0) + 1)
    }

    private fun resetIncidents() {
        // Clears the incidents, then sets the index back to 0 for whichever list is observed next.
        clearIncidents.execute()
        indexRelay.accept(0)
    }

    /**
     * Implemented by EvreTixComponentProvider to hand out a view model.
     */
    interface Dependencies {
        val viewModel: EvreTixViewModel
    }
}
