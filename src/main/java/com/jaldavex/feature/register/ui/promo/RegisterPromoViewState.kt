/*
 * Immutable promo screen state whose defaults give an empty input, no loading and a disabled Next
 * button.
 */
package com.jaldavex.feature.register.ui.promo

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState

data class RegisterPromoViewState(
    val inputFieldViewState: RegisterInputFieldViewState = RegisterInputFieldViewState(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false
)
