/*
 * Maps a validation result onto the screen state of the referral field: the loading flag, whether
 * Next is enabled, the field's visual state and its validation messages. Every branch copies the
 * current state and leaves the field's value unchanged. That is why the text
 * RegisterGodfatherViewModel reads from the returned state is the text the user entered.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import kotlinx.collections.immutable.persistentListOf
import betting2.TextResource
import app.account.ValidationResult

class RegisterGodfatherViewStateConverter {

    operator fun invoke(
        result: ValidationResult,
        currentState: RegisterGodfatherViewState
    ): RegisterGodfatherViewState {
        // Pending is the only branch that sets isLoading to true; every other branch resets it.
        // While the check runs, it also clears any message and keeps Next disabled.
        return if (result == ValidationResult.Pending) {
            currentState.copy(
                isLoading = true,
                isNextButtonEnabled = false,
                inputFieldViewState = currentState.inputFieldViewState.copy(
                    validationMessages = persistentListOf(),
                    inputFieldState = InputFieldState.DEFAULT
                )
            )
        } else if (result == ValidationResult.Valid) {
            // Valid and LimitReached both enable Next and leave the field in its DEFAULT state.
            // They differ only in the message text and its POSITIVE or NEUTRAL indicator.
            currentState.copy(
                isLoading = false,
                isNextButtonEnabled = true,
                inputFieldViewState = currentState.inputFieldViewState.copy(
                    validationMessages = persistentListOf(
                        RegisterInputFieldViewState.ValidationMessage(
                            TextResource.SingularText(RegisterStrings.REFERRAL_CODE_VALID),
                            StepIndicatorState.POSITIVE
                        )
                    ),
                    inputFieldState = InputFieldState.DEFAULT
                )
            )
        } else if (result == ValidationResult.LimitReached) {
            currentState.copy(
                isLoading = false,
                isNextButtonEnabled = true,
                inputFieldViewState = currentState.inputFieldViewState.copy(
                    validationMessages = persistentListOf(
                        RegisterInputFieldViewState.ValidationMessage(
                            TextResource.SingularText(RegisterStrings.REFERRAL_CODE_LIMIT_REACHED),
                            StepIndicatorState.NEUTRAL
                        )
                    ),
                    inputFieldState = InputFieldState.DEFAULT
                )
            )
        } else if (result == ValidationResult.Invalid) {
            // Invalid switches the field into the ERROR state and shows a fixed error message from
            // RegisterStrings.
            currentState.copy(
                isLoading = false,
                isNextButtonEnabled = false,
                inputFieldViewState = currentState.inputFieldViewState.copy(
                    inputFieldState = InputFieldState.ERROR,
                    validationMessages = persistentListOf(
                        RegisterInputFieldViewState.ValidationMessage(
                            TextResource.SingularText(RegisterStrings.REFERRAL_CODE_INVALID),
                            StepIndicatorState.ERROR
                        )
                    )
                )
            )
        } else when (result) {
            is ValidationResult.Error -> {
                // Error always marks the field as ERROR. It shows the result's own errorMessage as
                // raw text only when displayMessage is true. With displayMessage false, the field
                // is in the error state with an empty message list.
                currentState.copy(
                    isLoading = false,
                    isNextButtonEnabled = false,
                    inputFieldViewState = currentState.inputFieldViewState.copy(
                        inputFieldState = InputFieldState.ERROR,
                        validationMessages = if (result.displayMessage) {
                            // Any ValidationResult that is neither one of the four compared values
                            // nor an Error reaches the else branch and throws
                            // NoWhenBranchMatchedException.
                            persistentListOf(
                                RegisterInputFieldViewState.ValidationMessage(
                                    TextResource.RawText(result.errorMessage),
                                    StepIndicatorState.ERROR
                                )
                            )
                        } else persistentListOf()
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
