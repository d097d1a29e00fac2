/*
 * Immutable snapshot of everything the phone-number screen draws; the defaults describe an empty,
 * unmasked field with no messages and Next disabled.
 */
package com.jaldavex.feature.register.ui.phonenumber

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Updates go through copy, as in the reducer. ImmutableList lets Compose treat the message list as
 * stable.
 */
data class RegisterPhoneNumberViewState(
    val displayMask: Boolean = false,
    val mask: String = "",
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false
)
