/*
 * Turns a password validation result into screen state, enabling Next exactly when the result is
 * valid and delegating field display to PasswordValidationMapper.
 */
package com.jaldavex.feature.register.ui.password

import password.PasswordValidationMapper
import app.auth.password.ValidatePasswordResult

class RegisterPasswordViewStateMapper(
    private val passwordInputFieldViewStateConverter: PasswordValidationMapper
) {
    fun toViewState(result: ValidatePasswordResult) =
        RegisterPasswordViewState(
            isNextButtonEnabled = result.isValid,
            passwordInputFieldViewState = passwordInputFieldViewStateConverter.mapToViewState(result)
        )
}
