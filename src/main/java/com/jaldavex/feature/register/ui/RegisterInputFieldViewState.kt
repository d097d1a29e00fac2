/*
 * Holds the display state of one registration input field: its InputFieldState, the text value
 * with selection, validation messages and placeholder. Every property has a default, so an empty,
 * untouched field needs no arguments.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.input.TextFieldValue
import betting2.TextResource
import betting2.emptyTextResource
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RegisterInputFieldViewState (
    val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
    val value: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val placeholder: TextResource = emptyTextResource(),
){
    /**
     * Pairs the message text with a StepIndicatorState, which toValidationMessages passes through
     * unchanged as the message style.
     */
    data class ValidationMessage(val text: TextResource, val style: StepIndicatorState)
}
