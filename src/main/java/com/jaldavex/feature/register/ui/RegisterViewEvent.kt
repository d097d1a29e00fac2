/*
 * Lists the register screen's user actions: a text edit carrying the full TextFieldValue, and a
 * tap on the next button.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.input.TextFieldValue

sealed interface RegisterViewEvent {

    data class ValueChanged(val textFieldValue: TextFieldValue) : RegisterViewEvent
    data object NextButtonClicked : RegisterViewEvent
}
