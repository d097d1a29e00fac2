package com.jaldavex.feature.payment.ui.deposit

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.payment.PaymentMethod
import app.payment.PaymentStatus
import app.strings.DepositStringIds
import app.viewmodel.AssistedFactoryProvider
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Holds the state of the deposit confirmation sheet. Status, amount and method are read once from
 * the SavedStateHandle, the status picks success or pending content in init, and formatting uses
 * the injected currency formatter. After that, showLoading and hideLoading toggle
 * displayBottomSheet, requestClose emits a Close effect, and onDialogDismissed starts balance
 * polling and, only after a success, reloads missions.
 */
class DepositConfirmationViewModel(
    appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val missionManager: MissionCoreManager,
    savedStateHandle: SavedStateHandle,
) : LifecycleHookViewModel<DepositConfirmationViewState, DepositAction>(
    appContext = appContext,
    initialState = DepositConfirmationViewState(),
    savedStateHandle = savedStateHandle,
) {

    interface DepositConfirmationViewModelFactory : AssistedFactoryProvider<DepositConfirmationViewModel>

    /**
     * Status must be present. A missing value throws a NullPointerException while the view model
     * is being constructed.
     */
    private val status = savedStateHandle.get<PaymentStatus>(STATUS_ARG)!!
    /**
     * Read as Number and then converted, so any numeric type stored under the key is accepted.
     */
    private val amount = savedStateHandle.get<Number>(AMOUNT_ARG)!!.toDouble()
    /**
     * Optional. Null means no payment method was supplied.
     */
    private val method = savedStateHandle.get<PaymentMethod>(METHOD_ARG)

    init {
        // The status chooses the initial content once, at construction.
        when (status) {
            PaymentStatus.SUCCESS -> updateState { it.successState() }
            PaymentStatus.PENDING -> updateState { it.pendingState() }
        }
    }

    private fun DepositConfirmationViewState.successState() = copy(
        iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
        title = getText(DepositStringIds.TITLE_SUCCESS),
        displaySubtitle = false,
        amount = currencyFormatter.format(CurrencyFormatStyle.AUTO, this@DepositConfirmationViewModel.amount),
        primaryButtonViewState = ButtonViewState(
            annotatedText = AnnotatedString(getText(DepositStringIds.BUTTON_SUCCESS))
        ),
    )

    /**
     * The subtitle is shown only when a method is known, and MBWAY gets its own text. With a null
     * method the subtitle is still set to SUBTITLE_PENDING but displaySubtitle is false, so it
     * stays hidden.
     */
    private fun DepositConfirmationViewState.pendingState() = copy(
        iconViewState = IconViewState.AnimatedStatus(BottomSheetState.PENDING),
        title = getText(DepositStringIds.TITLE_PENDING),
        displaySubtitle = method != null,
        subtitle = when (method) {
            PaymentMethod.MBWAY -> getText(DepositStringIds.SUBTITLE_MBWAY)
            else -> getText(DepositStringIds.SUBTITLE_PENDING)
        },
        amount = currencyFormatter.format(CurrencyFormatStyle.AUTO, this@DepositConfirmationViewModel.amount),
        primaryButtonViewState = ButtonViewState(
            annotatedText = AnnotatedString(getText(DepositStringIds.BUTTON_PENDING))
        ),
    )

    companion object {
        // The method is stored as null when absent, which the nullable read on METHOD_ARG expects.
        fun createArguments(status: PaymentStatus, amount: Double, method: PaymentMethod?) = mapOf(
            STATUS_ARG to status,
            AMOUNT_ARG to amount,
            METHOD_ARG to method
        )
    }

    fun requestClose() {
        emitEffect(DepositAction.Close.INSTANCE)
    }

    fun onDialogDismissed() {
        // Balance polling starts on every dismissal, whatever the status. Missions are reloaded
        // only for SUCCESS, never for PENDING.
        balanceManager.startPolling()
        if (status == PaymentStatus.SUCCESS) {
            missionManager.loadMissionsWithDelay()
        }
    }

    fun showLoading() {
        updateState { it.loadingState() }
    }

    fun hideLoading() {
        updateState { it.idleState() }
    }

    /**
     * The fragment calls showLoading after the first layout, which sets displayBottomSheet to
     * true.
     */
    private fun DepositConfirmationViewState.loadingState() = copy(displayBottomSheet = true)

    private fun DepositConfirmationViewState.idleState() = copy(displayBottomSheet = false)
}

/**
 * These keys link createArguments to the SavedStateHandle reads above.
 */
private const val STATUS_ARG = "status"
private const val AMOUNT_ARG = "amount"
private const val METHOD_ARG = "method"
