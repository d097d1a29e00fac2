/*
 * Maps a field's validation outcome onto the text field view state, returning a copy whose input
 * field state and validation messages show whether validation has not run, is running, passed or
 * failed.
 */
package com.jaldavex.core.textfield.ui

import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import app.error2.TextFieldError
import kotlinx.collections.immutable.persistentListOf
import result2.ResultState

/**
 * Every branch replaces the whole message list, so messages from an earlier result never carry
 * over. A failure always switches the field to ERROR, even when its error is not displayable and
 * the message list ends up empty.
 */
fun TextFieldViewState.applyValidation(resultState: ResultState<Result<Unit, TextFieldError>>?): TextFieldViewState =
    when (resultState) {
        is ResultState.ResultWrapper -> resultState.value.mapBoth(
            success = {
                copy(
                    inputFieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf()
                )
            },
            failure = { error ->
                // The message is only shown for errors flagged as displayable
                val validationMessages = error.takeIf { it.shouldDisplay }
                    ?.message
                    ?.let { persistentListOf(ValidationMessage(it, StepIndicatorState.ERROR)) }
                    ?: persistentListOf()
                copy(
                    inputFieldState = InputFieldState.ERROR,
                    validationMessages = validationMessages
                )
            }
        )

        is ResultState.Pending -> copy(
            inputFieldState = InputFieldState.VALIDATING,
            validationMessages = persistentListOf()
        )

        // No result at all is treated like a success: the field gets the default look and no
        // messages.
        null -> copy(
            inputFieldState = InputFieldState.DEFAULT,
            validationMessages = persistentListOf()
        )
    }
