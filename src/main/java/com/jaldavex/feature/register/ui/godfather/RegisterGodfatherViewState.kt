/*
 * Immutable screen state whose defaults describe the empty screen; the view model and converter
 * change it only through copy.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState

data class RegisterGodfatherViewState(
    val inputFieldViewState: RegisterInputFieldViewState = RegisterInputFieldViewState(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false
)
