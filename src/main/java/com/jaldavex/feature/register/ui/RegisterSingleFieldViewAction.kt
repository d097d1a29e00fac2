package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the user does on a one-field registration step: edit the field, or go to the next step.
 */
sealed interface RegisterSingleFieldViewAction {
    data class ValueChanged(val textFieldValue: TextFieldValue) : RegisterSingleFieldViewAction

    data object NextButtonClicked : RegisterSingleFieldViewAction
}
