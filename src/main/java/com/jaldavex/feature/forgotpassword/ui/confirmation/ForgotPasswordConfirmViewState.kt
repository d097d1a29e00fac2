/*
 * Immutable screen state for the reset-password confirmation, holding the button's enabled and
 * loading flags, the optional action for the bottom sheet button, and the nested sheet and
 * password field states.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import feature.forgotpassword.ui.ForgotPasswordBottomSheetViewState
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction
import password.PasswordInputFieldViewState

data class ForgotPasswordConfirmViewState(
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val bottomSheetButtonAction: ResetPasswordAction? = null,
    val bottomSheetViewState: ForgotPasswordBottomSheetViewState = ForgotPasswordBottomSheetViewState(),
    val passwordInputFieldViewState: PasswordInputFieldViewState = PasswordInputFieldViewState()
)
