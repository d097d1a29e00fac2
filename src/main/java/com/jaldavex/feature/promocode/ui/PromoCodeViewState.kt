/*
 * Holds everything the promo code screen renders as immutable data: the field's text, state and
 * messages, the add button and loading flags, and the success panel. The defaults describe the
 * first screen, with an empty field, the button off and the success panel hidden. Changes are made
 * through copy calls in the view model and the reducer.
 */
package com.jaldavex.feature.promocode.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import betting2.TextResource
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class PromoCodeViewState(
    val inputFieldViewState: InputFieldViewState = InputFieldViewState(),
    val isAddButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val successViewState: SuccessViewState = SuccessViewState(),
) {
    /**
     * amount stays empty and isVisible stays false until a successful redemption fills them.
     */
    @Immutable
    data class SuccessViewState(
        val amount: String = "",
        val isDradalor: Boolean = false,
        val isVisible: Boolean = false,
    )

    @Immutable
    data class InputFieldViewState(
        val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
        val value: TextFieldValue = TextFieldValue(),
        val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    )

    @Immutable
    data class ValidationMessage(
        val text: TextResource,
        val style: StepIndicatorState,
    )
}
