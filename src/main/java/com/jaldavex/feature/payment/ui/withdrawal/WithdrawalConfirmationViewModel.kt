/*
 * Builds the view state for the withdrawal result sheet from four values held in a
 * SavedStateHandle. init picks one of three content states from the type and status pair. The
 * fragment and UI then call showLoading, onPrimaryAction, onRetryClicked, onSheetDismissed and
 * acknowledgeAutomaticWithdrawal. showLoading and resetState flip displayBottomSheet, and the
 * Close and NavigateToDocuments effects go back to the fragment.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.feature.payment.domain.usecase.ClearPaymentSession
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import strings.R
import app.payment.WithdrawalMethod
import app.payment.TransactionStatus
import app.payment.WithdrawalType

/**
 * The SavedStateHandle is assisted, supplied by the fragment's saved-state factory through
 * Factory.create. The other parameters come from injection.
 */
class WithdrawalConfirmationViewModel @AssistedInject constructor(
    appContext: Context,
    currencyFormatter: CurrencyFormatter,
    private val acknowledgeAutomaticWithdrawalUseCase: ClearPaymentSession,
    @Assisted savedStateHandle: SavedStateHandle,
) : LifecycleHookViewModel<WithdrawalConfirmationViewState, WithdrawalAction>(
        appContext = appContext,
        initialState = WithdrawalConfirmationViewState(),
        savedStateHandle = savedStateHandle,
    ) {
    /**
     * Throws NullPointerException if STATUS or TYPE is absent. toSavedStateArgs always writes both
     * keys.
     */
    private val status: TransactionStatus = savedStateHandle.get<TransactionStatus>(STATUS)!!
    private val type: WithdrawalType = savedStateHandle.get<WithdrawalType>(TYPE)!!
    /**
     * Amount and method may be null. A null amount becomes an empty amount text, and a null method
     * hides the manual subtitle.
     */
    private val amount: Double? = savedStateHandle[AMOUNT]
    private val method: WithdrawalMethod? = savedStateHandle[METHOD]

    /**
     * MANUAL+SUCCESS gives the manual success state, MANUAL+FAILED keeps the initial state
     * unchanged, AUTOMATIC+SUCCESS gives the automatic success state, and AUTOMATIC+FAILED gives
     * the failed state with two buttons.
     */
    init {
        when (type) {
            WithdrawalType.MANUAL -> {
                when (status) {
                    TransactionStatus.SUCCESS -> {
                        updateState {
                            it.buildManualSuccessState(currencyFormatter)
                        }
                    }

                    TransactionStatus.FAILED -> {
                        // No state to show for a failed manual withdrawal
                    }
                }
            }

            WithdrawalType.AUTOMATIC -> {
                when (status) {
                    TransactionStatus.SUCCESS -> {
                        updateState { it.buildAutomaticSuccessState(currencyFormatter) }
                    }

                    TransactionStatus.FAILED -> {
                        updateState { it.buildAutomaticFailedState() }
                    }
                }
            }
        }
    }

    private fun WithdrawalConfirmationViewState.buildManualSuccessState(
        currencyFormatter: CurrencyFormatter,
    ): WithdrawalConfirmationViewState {
        // The subtitle is shown only when method is BANKTRANSFER. The amount is formatted with
        // CurrencyFormatStyle.AUTO, or left empty when amount is null.
        return copy(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = getText(R.string.withdrawal_manual_success_title),
            displaySubtitle = method == WithdrawalMethod.BANKTRANSFER,
            subtitle = getText(R.string.withdrawal_manual_success_subtitle),
            displayAmount = true,
            amount = this@WithdrawalConfirmationViewModel.amount?.let { currencyFormatter.format(CurrencyFormatStyle.AUTO, it) }.orEmpty(),
            primaryButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(R.string.withdrawal_success_button))),
            secondaryButtonViewState = null,
        )
    }

    private fun WithdrawalConfirmationViewState.buildAutomaticSuccessState(
        currencyFormatter: CurrencyFormatter,
    ): WithdrawalConfirmationViewState {
        // Unlike the manual case, the subtitle here is always shown, whatever the method.
        return copy(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = getText(R.string.withdrawal_automatic_success_title),
            displaySubtitle = true,
            subtitle = getText(R.string.withdrawal_automatic_success_subtitle),
            displayAmount = true,
            amount = this@WithdrawalConfirmationViewModel.amount?.let { currencyFormatter.format(CurrencyFormatStyle.AUTO, it) }.orEmpty(),
            primaryButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(R.string.withdrawal_success_button))),
            secondaryButtonViewState = null,
        )
    }

    private fun WithdrawalConfirmationViewState.buildAutomaticFailedState(): WithdrawalConfirmationViewState {
        // Uses a PENDING icon and hides the amount, while leaving the amount field as it was. The
        // secondary button uses the GHOST button type.
        return copy(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.PENDING),
            title = getText(R.string.withdrawal_automatic_failed_title),
            displaySubtitle = true,
            subtitle = getText(R.string.withdrawal_automatic_failed_subtitle),
            displayAmount = false,
            primaryButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(R.string.withdrawal_automatic_failed_primary_button))),
            secondaryButtonViewState = ButtonViewState(
                annotatedText = AnnotatedString(getText(R.string.withdrawal_automatic_failed_secondary_button)),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            ),
        )
    }

    /**
     * Hides the sheet by setting displayBottomSheet to false. Both the retry and the dismissed
     * paths end here.
     */
    private fun resetState() {
        updateState { it.clearLoadingState() }
    }

    private fun WithdrawalConfirmationViewState.clearLoadingState(): WithdrawalConfirmationViewState {
        return copy(
            displayBottomSheet = false,
        )
    }

    /**
     * Despite its name, this only sets displayBottomSheet to true, which is what showLoading
     * applies after the fragment's first layout.
     */
    private fun WithdrawalConfirmationViewState.setLoadingState(): WithdrawalConfirmationViewState {
        return copy(
            displayBottomSheet = true,
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): WithdrawalConfirmationViewModel
    }

    /**
     * Emits Close, which the fragment handles by dismissing itself.
     */
    fun onPrimaryAction() {
        emitEffect(WithdrawalAction.Close.INSTANCE)
    }

    /**
     * Called on every dismissal of the fragment. For MANUAL withdrawals it does nothing.
     */
    fun acknowledgeAutomaticWithdrawal() {
        if (type == WithdrawalType.AUTOMATIC) {
            acknowledgeAutomaticWithdrawalUseCase.clear()
        }
    }

    fun showLoading() {
        updateState { it.setLoadingState() }
    }

    /**
     * Navigation to documents is emitted only for AUTOMATIC+FAILED. In every case the sheet is
     * then hidden through resetState.
     */
    fun onRetryClicked() {
        if (type == WithdrawalType.AUTOMATIC && status == TransactionStatus.FAILED) {
            emitEffect(WithdrawalAction.NavigateToDocuments.INSTANCE)
        }
        resetState()
    }

    fun onSheetDismissed() {
        resetState()
    }

    /**
     * These keys are shared by toSavedStateArgs and the property reads above, so renaming one side
     * alone breaks the lookup.
     */
    companion object {
        internal const val STATUS = "status"
        internal const val TYPE = "type"
        internal const val AMOUNT = "amount"
        internal const val METHOD = "method"

        /**
         * For example, newInstance(SUCCESS, MANUAL) produces a map with amount and method set to
         * null, which the fragment converts to its arguments Bundle.
         */
        fun toSavedStateArgs(
            status: TransactionStatus,
            type: WithdrawalType,
            amount: Double?,
            method: WithdrawalMethod?,
        ): Map<String, Any?> {
            return mapOf(
                STATUS to status,
                TYPE to type,
                AMOUNT to amount,
                METHOD to method,
            )
        }
    }
}
