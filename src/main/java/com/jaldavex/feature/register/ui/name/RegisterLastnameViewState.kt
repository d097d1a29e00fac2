/*
 * Holds the immutable screen state for last-name entry: title, field appearance, typed text,
 * validation messages and whether Next is enabled.
 */
package com.jaldavex.feature.register.ui.name

import androidx.compose.ui.text.input.TextFieldValue
import betting2.NO_CTA
import betting2.TextResource
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe an untouched screen: NO_CTA title, DEFAULT field state, empty text, no
 * messages, and Next disabled until a successful validation.
 */
data class RegisterLastnameViewState(
    val titleViewState: TextResource = NO_CTA,
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val isNextButtonEnabled: Boolean = false,
)
