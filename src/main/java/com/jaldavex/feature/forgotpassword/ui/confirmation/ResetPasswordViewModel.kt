/*
 * Drives the screen where a user sets a new password after a reset request. Each text change is
 * cleaned and validated, and the result sets the field's messages and whether the confirm button
 * is enabled. Screen input arrives through handleAction, which either rewrites the immutable view
 * state with updateState or emits one-off ConfirmationEvent effects. On lifecycle create the saved
 * token is checked in a coroutine, and an invalid token opens a bottom sheet. Submitting sends the
 * formatted token and the last cleaned password, and the outcome picks a success sheet, a mapped
 * error sheet or a generic error sheet. The token and username come from the SavedStateHandle
 * under the keys that buildArgs writes.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import analytics8.PasswordAnalytics
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsPasswordResetSentUseCase
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import credentials.PasswordFormatter
import credentials.TokenFormatter
import feature.forgotpassword.ui.ForgotPasswordBottomSheetViewState
import feature.forgotpassword.ui.ForgotPasswordTexts
import kotlinx.coroutines.launch
import password.PasswordValidationMapper
import password.CleanPasswordUseCase
import passwordrules.ValidatePasswordUseCase
import viewmodel.AssistedViewModelFactory

/**
 * Starts from a default ForgotPasswordConfirmViewState; ConfirmationEvent values are the one-off
 * effects sent to the screen, such as going to login or closing.
 */
class ResetPasswordViewModel(
    appContext: Context,
    private val analyticsManager: PasswordAnalytics,
    private val passwordInputFieldViewStateConverter: PasswordValidationMapper,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val isResetPasswordTokenValidUseCase: IsPasswordResetSentUseCase,
    private val resetPasswordWithTokenUseCase: ChangePasswordUseCase,
    private val savedStateHandle: SavedStateHandle,
) : LifecycleBoundViewModel<ForgotPasswordConfirmViewState, ConfirmationEvent>(
    appContext,
    ForgotPasswordConfirmViewState(),
) {

    /**
     * Implemented by ResetPasswordViewModelAssistedFactoryImpl, which forwards to
     * ResetPasswordViewModelFactory, so only the SavedStateHandle has to be supplied when the view
     * model is created.
     */
    interface ResetPasswordViewModelAssistedFactory : AssistedViewModelFactory<ResetPasswordViewModel>

    /**
     * Every input the screen can send; because the interface is sealed, the when in handleAction
     * must cover each case.
     */
    sealed interface ResetPasswordAction {
        data class OnPasswordTextChange(val newPassword: String) : ResetPasswordAction
        data object OnNewPasswordConfirm : ResetPasswordAction
        data object OnTogglePasswordVisible : ResetPasswordAction
        data object OnGoToLogin : ResetPasswordAction
        data object OnClose : ResetPasswordAction
        data object DismissBottomSheet : ResetPasswordAction
    }

    /**
     * Rewritten by each validatePassword call, including the one in init; submitNewPassword sends
     * this value rather than the field's text.
     */
    private var password: String? = null

    /**
     * Validates an empty password once at creation, so the field messages and the disabled or
     * enabled button match an empty field before the user types anything.
     */
    init {
        validatePassword("")
    }

    /**
     * Tracks the screen under a fixed name on every resume, so coming back to the screen is
     * counted again.
     */
    override fun onResumeHook() {
        analyticsManager.trackOpenScreen("ResetPassword/NewPassword")
    }

    /**
     * Text changes and confirm go through validation and submission, the toggle and dismiss cases
     * only change state flags, and the login and close cases emit events.
     */
    fun handleAction(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.OnPasswordTextChange ->
                validatePassword(action.newPassword)
            ResetPasswordAction.OnNewPasswordConfirm ->
                submitNewPassword()
            // Flips only the visibility flag of the nested field state; the text, messages and
            // field state are kept.
            ResetPasswordAction.OnTogglePasswordVisible ->
                updateState {
                    it.copy(
                        passwordInputFieldViewState = it.passwordInputFieldViewState.copy(
                            isPasswordVisible = !it.passwordInputFieldViewState.isPasswordVisible,
                        ),
                    )
                }
            ResetPasswordAction.OnGoToLogin ->
                navigateToLogin()
            ResetPasswordAction.OnClose ->
                emitEffect(ConfirmationEvent.Close.INSTANCE)
            // Hides the sheet but keeps its content and bottomSheetButtonAction until the next
            // sheet replaces them.
            ResetPasswordAction.DismissBottomSheet ->
                updateState {
                    it.copy(
                        bottomSheetViewState = it.bottomSheetViewState.copy(
                            isDisplayed = false,
                        ),
                    )
                }
        }
    }

    /**
     * Public, and also reached through the OnGoToLogin action.
     */
    fun navigateToLogin() {
        emitEffect(ConfirmationEvent.GoToLogin.INSTANCE)
    }

    /**
     * Cleans the input, stores it, validates it together with the saved username, maps the result
     * to field messages and state, and writes everything in one updateState. For example, if the
     * cleaner changes the typed text, the field shows the cleaned value and that value is what
     * gets submitted.
     */
    private fun validatePassword(typedPassword: String) {
        val cleanedPassword = cleanPasswordUseCase(typedPassword)
        password = cleanedPassword

        val validationResult = validatePasswordUseCase(
            password = cleanedPassword,
            username = readSavedUsername(),
        )

        val updatedPasswordState = passwordInputFieldViewStateConverter.mapToViewState(
            result = validationResult,
        )

        updateState {
            // The button's enabled flag comes straight from validationResult.isValid; the field
            // keeps its current visibility.
            it.copy(
                isButtonEnabled = validationResult.isValid,
                passwordInputFieldViewState = it.passwordInputFieldViewState.copy(
                    text = cleanedPassword,
                    validationMessages = updatedPasswordState.validationMessages,
                    fieldState = updatedPasswordState.fieldState,
                ),
            )
        }
    }

    /**
     * Returns without doing anything while password is null. The request runs in viewModelScope,
     * so it is cancelled when the view model is cleared, and both token and password pass through
     * their formatters first.
     */
    private fun submitNewPassword() {
        val password = password ?: return

        // Set before launching so the button shows loading during the request; showSuccessSheet
        // and showError both reset it.
        updateState { it.copy(isButtonLoading = true) }

        viewModelScope.launch {
            resetPasswordWithTokenUseCase(
                token = TokenFormatter.format(readSavedToken()),
                password = PasswordFormatter.format(password),
            )
                .onOk { showSuccessSheet() }
                .onErr { error -> showError(error) }
        }
    }

    /**
     * The success sheet has an empty title, and its button maps to OnGoToLogin; the analytics
     * event is sent after the state update.
     */
    private fun showSuccessSheet() {
        updateState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = ResetPasswordAction.OnGoToLogin,
                bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                    isDisplayed = true,
                    iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
                    title = "",
                    contentText = getText(ForgotPasswordTexts.successContentText),
                    primaryButtonViewState = ButtonViewState(
                        text = getText(ForgotPasswordTexts.goToLoginButtonText),
                    ),
                ),
            )
        }

        analyticsManager.sendPasswordChangedDisplayed()
    }

    /**
     * Called only from the token check in onCreate; its button maps to OnClose, so pressing it
     * leaves the flow instead of just hiding the sheet. It does not touch isButtonLoading.
     */
    private fun showInvalidTokenSheet() {
        updateState {
            it.copy(
                bottomSheetButtonAction = ResetPasswordAction.OnClose,
                bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                    isDisplayed = true,
                    iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
                    title = getText(ForgotPasswordTexts.bottomSheetTitleText),
                    contentText = getText(ForgotPasswordTexts.invalidTokenErrorText),
                    primaryButtonViewState = ButtonViewState(
                        text = getText(ForgotPasswordTexts.closeButtonText),
                    ),
                ),
            )
        }
    }

    /**
     * A ResetPasswordException is mapped by its error type, and any other Throwable gets the
     * generic text. The button maps to DismissBottomSheet, so the user stays on the form with the
     * entered password.
     */
    private fun showError(error: Throwable) {
        val message = when (error) {
            is ResetPasswordException -> error.toErrorMessage()
            else -> getText(ForgotPasswordTexts.genericErrorText)
        }

        updateState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = ResetPasswordAction.DismissBottomSheet,
                bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                    isDisplayed = true,
                    iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
                    title = getText(ForgotPasswordTexts.bottomSheetTitleText),
                    contentText = message,
                    primaryButtonViewState = ButtonViewState(
                        text = getText(ForgotPasswordTexts.closeButtonText),
                    ),
                ),
            )
        }
    }

    /**
     * The when is exhaustive over ErrorType. An INVALID_TOKEN failure at submit reuses the
     * invalid-token text, but unlike showInvalidTokenSheet its button only dismisses the sheet.
     */
    private fun ResetPasswordException.toErrorMessage(): String =
        when (errorType) {
            ResetPasswordException.ErrorType.INVALID_TOKEN ->
                getText(ForgotPasswordTexts.invalidTokenErrorText)
            ResetPasswordException.ErrorType.INVALID_PASSWORD_FORMAT ->
                getText(ForgotPasswordTexts.invalidPasswordFormatErrorText)
            ResetPasswordException.ErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES ->
                getText(ForgotPasswordTexts.passwordIdenticalErrorText)
            ResetPasswordException.ErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED ->
                getText(ForgotPasswordTexts.accountReactivationErrorText)
        }

    /**
     * A missing key reads as an empty string, so callers never handle null.
     */
    private fun readSavedToken(): String = savedStateHandle.get<String>("token") ?: ""

    private fun readSavedUsername(): String = savedStateHandle.get<String>("username") ?: ""

    /**
     * Runs after super.onCreate and formats the token the same way as submitNewPassword; a valid
     * token changes nothing, and an invalid one shows the invalid-token sheet.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            val isTokenValid = isResetPasswordTokenValidUseCase(
                token = TokenFormatter.format(readSavedToken()),
            )
            if (!isTokenValid) {
                showInvalidTokenSheet()
            }
        }
    }

    /**
     * The keys in buildArgs must match readSavedToken and readSavedUsername; changing one side
     * only makes both reads fall back to empty strings.
     */
    companion object {
        // Arguments later read back through the SavedStateHandle.
        fun buildArgs(
            token: String,
            username: String,
        ): Map<String, String> =
            mapOf(
                "token" to token,
                "username" to username,
            )
    }
}
