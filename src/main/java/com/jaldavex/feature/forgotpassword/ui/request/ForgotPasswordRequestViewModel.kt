/*
 * Drives the forgot-password request screen. It keeps the latest email and validates it on every
 * change, which sets the field error and enables or disables the button. On confirm it sends a
 * normalized reset request. Every UI change is a copy of ForgotPasswordRequestViewState applied
 * through updateState, while closing the screen is emitted as a one-off effect. The request result
 * picks one of two bottom sheets, and each sheet stores the Action its button sends back through
 * onAction.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import analytics8.PasswordAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCase
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import email.EmailNormalizer
import viewmodel.AssistedViewModelFactory
import feature.forgotpassword.ui.ForgotPasswordBottomSheetViewState
import feature.forgotpassword.ui.ForgotPasswordTexts
import inputvalidation.InputValidator
import kotlinx.coroutines.launch
import inputfield.EmailInputFieldState
import inputfield.EmailInputFieldType

class ForgotPasswordRequestViewModel(
    appContext: Context,
    private val analyticsManager: PasswordAnalytics,
    private val validateInputFieldUseCase: InputValidator,
    private val savedStateHandle: SavedStateHandle,
    private val resetPasswordWithEmailUseCase: RequestPasswordResetUseCase,
) : LifecycleBoundViewModel<ForgotPasswordRequestViewState, RequestEvent>(
    appContext,
    ForgotPasswordRequestViewState(),
) {

    /**
     * Stays null until the first onEmailChanged. onStartHook uses that null to decide whether the
     * prefill still applies, and sendResetRequest uses it to skip sending when no email was ever
     * entered.
     */
    private var email: String? = null
    /**
     * Built on first validation and reused for every later validate call.
     */
    private val emailInputFieldState: EmailInputFieldState by lazy { createInitialEmailInputFieldState() }

    private fun createInitialEmailInputFieldState(): EmailInputFieldState {
        return EmailInputFieldState(
            EmailInputFieldType.EMAIL,
        )
    }

    /**
     * Reads the value stored by buildArguments under the same key, and gives an empty string when
     * it is absent.
     */
    private val savedEmail: String
        get() = savedStateHandle.get<String>("mailKey").orEmpty()

    private fun clearBottomSheet(state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            bottomSheetViewState = ForgotPasswordBottomSheetViewState(),
        )
    }

    private fun close() {
        emitEffect(RequestEvent.Empty.INSTANCE)
    }

    private fun sendResetRequest() {
        // The local copy fixes the value at confirm time, so typing after the launch does not
        // change what the coroutine sends.
        val email = email ?: return
        // Set before the request starts; both result branches set it back to false.
        updateState { showLoading(it) }
        viewModelScope.launch {
            // Only the value sent is normalized; the field keeps the text as typed.
            val normalizedEmail = EmailNormalizer.normalize(email)
            resetPasswordWithEmailUseCase(normalizedEmail)
                .onOk {
                    showLinkSentBottomSheet()
                }
                .onErr {
                    showErrorBottomSheet()
                }
        }
    }

    private fun showLoading(state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            isButtonLoading = true,
        )
    }

    private fun showErrorBottomSheet() {
        updateState { withErrorBottomSheet(it) }
    }

    /**
     * Its button action is OnDismissBottomSheet, which only clears the sheet, so the user stays on
     * the screen and can retry.
     */
    private fun withErrorBottomSheet(state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            isButtonLoading = false,
            bottomSheetButtonAction = Action.OnDismissBottomSheet,
            bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                true,
                IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
                getText(ForgotPasswordTexts.ERROR_TITLE),
                getText(ForgotPasswordTexts.ERROR_CONTENT),
                ButtonViewState(getText(ForgotPasswordTexts.BUTTON_TEXT)),
            ),
        )
    }

    private fun showLinkSentBottomSheet() {
        updateState { withLinkSentBottomSheet(it) }
        // Analytics fires after the sheet state is set, and only on the success path.
        analyticsManager.sendForgotPasswordLinkDisplayed()
    }

    /**
     * Its button action is OnAckLinkSent, which records the CTA and then closes the screen.
     */
    private fun withLinkSentBottomSheet(state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            isButtonLoading = false,
            bottomSheetButtonAction = Action.OnAckLinkSent,
            bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                true,
                IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
                getText(ForgotPasswordTexts.LINK_SENT_TITLE),
                getText(ForgotPasswordTexts.LINK_SENT_CONTENT),
                ButtonViewState(getText(ForgotPasswordTexts.BUTTON_TEXT)),
            ),
        )
    }

    private fun onEmailChanged(email: String) {
        // Stored before validation, whatever the result, so the prefill in onStartHook no longer
        // applies after any change.
        this.email = email
        // A passing value enables the button and sets the field to DEFAULT. A failing one disables
        // the button and sets ERROR. In both cases the field shows the new text.
        validateInputFieldUseCase.validate(email, emailInputFieldState)
            .onOk {
                updateState { withValidEmail(email, it) }
            }
            .onErr {
                updateState { withInvalidEmail(email, it) }
            }
    }

    private fun withValidEmail(email: String, state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            isButtonEnabled = true,
            emailInputFieldViewState = state.emailInputFieldViewState.copy(
                email,
                InputFieldState.DEFAULT,
            ),
        )
    }

    private fun withInvalidEmail(email: String, state: ForgotPasswordRequestViewState): ForgotPasswordRequestViewState {
        return state.copy(
            isButtonEnabled = false,
            emailInputFieldViewState = state.emailInputFieldViewState.copy(
                email,
                InputFieldState.ERROR,
            ),
        )
    }

    override fun onResumeHook() {
        analyticsManager.trackOpenScreen("ResetPassword/ForgotPassword")
    }

    /**
     * Applies the prefilled email on start until the first change, so the field and button state
     * match it before any typing.
     */
    override fun onStartHook() {
        if (email == null && savedEmail.isNotEmpty()) {
            onEmailChanged(savedEmail)
        }
    }
    /**
     * Single entry point for UI events. OnClose closes directly, while OnAckLinkSent sends its
     * analytics event first and then closes.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnClose -> close()
            is Action.OnConfirmRequest -> sendResetRequest()
            is Action.OnAckLinkSent -> {
                analyticsManager.sendForgotPasswordLinkCta()
                close()
            }
            is Action.OnEmailTextChange -> onEmailChanged(action.email)
            is Action.OnDismissBottomSheet -> updateState { clearBottomSheet(it) }
        }
    }

    /**
     * OnAckLinkSent and OnDismissBottomSheet are the values the view state stores as
     * bottomSheetButtonAction.
     */
    sealed interface Action {
        data object OnClose : Action
        data object OnConfirmRequest : Action
        data object OnAckLinkSent : Action
        data object OnDismissBottomSheet : Action
        data class OnEmailTextChange(val email: String) : Action
    }

    companion object {
        // Arguments that prefill the email field when the screen opens.
        fun buildArguments(mail: String): Map<String, Any> {
            // The key must match the one savedEmail reads.
            return mapOf(
                "mailKey" to mail,
            )
        }
    }

    /**
     * DelegatingViewModelCreator implements this by forwarding to
     * ForgotPasswordRequestViewModelFactory.
     */
    interface ViewModelCreator : AssistedViewModelFactory<ForgotPasswordRequestViewModel>
}
