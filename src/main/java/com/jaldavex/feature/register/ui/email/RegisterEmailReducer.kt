/*
 * Maps the outcome of an email validation onto the register email screen's view state. A success
 * clears any error look from the field and enables the next button, while the failure kind decides
 * whether an error message is shown. Only the field's look, its messages and the button flag
 * change; every other part of the state is carried over by copy.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import kotlinx.collections.immutable.persistentListOf
import validation.EmailError

class RegisterEmailReducer(
    private val appContext: Context
) {

    /**
     * Builds a new state from the given one in every branch and never changes the input, so the
     * caller must keep the returned value.
     */
    fun reduce(
        state: RegisterEmailViewState,
        validationResult: Result<Unit, EmailError>
    ) =
        validationResult.fold(
            success = {
                state.copy(
                    fieldState = state.fieldState.copy(
                        fieldState = InputFieldState.DEFAULT,
                        validationMessages = persistentListOf()
                    ),
                    isNextButtonEnabled = true,
                )
            },
            failure = {
                when (it) {
                    // A malformed address puts the field in ERROR with exactly one message, whose
                    // text is read through appContext on each call.
                    EmailError.INVALID_EMAIL -> {
                        state.copy(
                            fieldState = state.fieldState.copy(
                                fieldState = InputFieldState.ERROR,
                                validationMessages = persistentListOf(
                                    ValidationMessage(
                                        appContext.getString(RegisterStrings.invalid_email_error),
                                        StepIndicatorState.ERROR
                                    )
                                )
                            ),
                            isNextButtonEnabled = false
                        )
                    }

                    // An empty field gets the same DEFAULT look and empty message list as success,
                    // and differs from it only by keeping the next button disabled.
                    EmailError.EMPTY -> {
                        state.copy(
                            fieldState = state.fieldState.copy(
                                fieldState = InputFieldState.DEFAULT,
                                validationMessages = persistentListOf()
                            ),
                            isNextButtonEnabled = false
                        )
                    }
                }
            }
        )
}
