/*
 * Screen state for password entry; by default, Next is disabled and the input field uses its
 * default state.
 */
package com.jaldavex.feature.register.ui.password

import password.PasswordInputFieldViewState

data class RegisterPasswordViewState(
    val isNextButtonEnabled: Boolean = false,
    val passwordInputFieldViewState: PasswordInputFieldViewState = PasswordInputFieldViewState()
)
