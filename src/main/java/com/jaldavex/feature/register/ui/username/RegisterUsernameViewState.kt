/*
 * Holds the immutable screen state that the view model replaces through copy. The defaults
 * describe an empty field that is not loading, has no messages and no chips, and has the next
 * button disabled.
 */
package com.jaldavex.feature.register.ui.username

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.chips.ChipViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf

/**
 * Starts with the next button disabled, so only a successful check, with matching text in
 * mergeViewState, enables it.
 */
data class RegisterUsernameViewState(
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldPlaceholder: String = "",
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val suggestions: ImmutableList<ChipViewState> = persistentListOf(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
