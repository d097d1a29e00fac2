/*
 * Turns the outcome of validating the phone number into a function that updates the screen state.
 * reducer captures a Result and returns a lambda that is applied later to whatever state is
 * current at that point. A success clears any error and enables Next. A failure always disables
 * Next, but the field is shown in red only when the error reports enough data. The file-level
 * opt-in allows the direct error access in the failure branch.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.register.ui.phonenumber

import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import kotlinx.collections.immutable.persistentListOf
import app.error2.TextFieldError

class RegisterPhoneNumberReducer {
    fun reducer(
        result: Result<Unit, TextFieldError>
    ): (RegisterPhoneNumberViewState) -> RegisterPhoneNumberViewState =
        { currentState ->
            reduceResult(result, currentState)
        }

    private fun reduceResult(
        result: Result<Unit, TextFieldError>,
        currentState: RegisterPhoneNumberViewState
    ): RegisterPhoneNumberViewState =
        when {
            result.isOk -> {
                currentState.copy(
                    fieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf(),
                    isNextButtonEnabled = true
                )
            }

            else -> {
                // Reading error directly is the opted-in unsafe access; it holds here only because
                // the isOk branch above has already handled success.
                val phoneNumberError = result.error
                // When the error lacks enough data, for example a partly typed number, the field
                // stays neutral with no messages while Next remains disabled.
                if (phoneNumberError.hasEnoughData) {
                    currentState.copy(
                        fieldState = InputFieldState.ERROR,
                        validationMessages = if (phoneNumberError.displayMessage) {
                            persistentListOf(
                                ValidationMessage(
                                    phoneNumberError.errorMessage,
                                    StepIndicatorState.ERROR
                                )
                            )
                        } else {
                            persistentListOf()
                        },
                        isNextButtonEnabled = false
                    )
                } else {
                    currentState.copy(
                        fieldState = InputFieldState.DEFAULT,
                        validationMessages = persistentListOf(),
                        isNextButtonEnabled = false
                    )
                }
            }
        }
}
