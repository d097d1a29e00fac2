/*
 * Immutable state for a login screen: login-button enabled and loading flags, register-button
 * availability, the typed username, nested password and biometric-switch states, which field
 * should take focus, and modal visibility. The defaults leave only the register button enabled.
 */
package com.jaldavex.feature.login.ui.login

import betting2.Visibility
import password.PasswordInputFieldViewState

data class LoginViewState(
    val loginButtonEnabled: Boolean = false,
    val loginButtonLoading: Boolean = false,
    val registerButtonEnabled: Boolean = true,
    val username: String = "",
    val passwordViewState: PasswordInputFieldViewState = PasswordInputFieldViewState(),
    val biometricSwitchViewState: BiometricSwitchViewState = BiometricSwitchViewState(),
    val focusStrategy: FocusTarget = FocusTarget.None,
    val modalViewState: Visibility = Visibility.Gone
) {
    /**
     * A closed set of focus targets, so a when over focusStrategy needs no else branch.
     */
    sealed interface FocusTarget {
        data object Password : FocusTarget
        data object Username : FocusTarget
        data object None : FocusTarget
    }
}
