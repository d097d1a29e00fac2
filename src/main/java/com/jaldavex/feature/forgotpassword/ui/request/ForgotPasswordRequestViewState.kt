/*
 * An immutable screen snapshot that the view model replaces through copy. The defaults give a
 * disabled, non-loading button, no bottom sheet action, and default sheet and field states.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import feature.forgotpassword.ui.ForgotPasswordBottomSheetViewState
import email.EmailInputFieldViewState

data class ForgotPasswordRequestViewState(
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val bottomSheetButtonAction: ForgotPasswordRequestViewModel.Action? = null,
    val bottomSheetViewState: ForgotPasswordBottomSheetViewState = ForgotPasswordBottomSheetViewState(),
    val emailInputFieldViewState: EmailInputFieldViewState = EmailInputFieldViewState(),
)
