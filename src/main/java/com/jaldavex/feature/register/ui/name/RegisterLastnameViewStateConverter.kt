/*
 * Turns a name validation result into an updated RegisterLastnameViewState. reduce copies the
 * incoming state, so the title and field text are kept, and changes only the field state, the
 * message list and the Next flag. Error messages are resolved into localized strings through the
 * Context. The file-level opt-in allows reading the Result's error, which happens only in the
 * branch where the result is not Ok.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.register.ui.name

import android.content.Context
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import kotlinx.collections.immutable.persistentListOf
import validation.NameError

class RegisterLastnameViewStateConverter(
    private val context: Context,
) {
    fun reduce(
        state: RegisterLastnameViewState,
        validationResult: Result<Unit, NameError>,
    ): RegisterLastnameViewState =
        when {
            // A successful result also clears an earlier error. For example, an INVALID_LENGTH
            // message disappears and Next becomes enabled once the input validates.
            validationResult.isOk -> {
                state.copy(
                    fieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf(),
                    isNextButtonEnabled = true,
                )
            }

            else -> {
                // A failure always produces exactly one message and disables Next, so invalid
                // input cannot advance the step.
                state.copy(
                    fieldState = InputFieldState.ERROR,
                    validationMessages = persistentListOf(
                        ValidationMessage(
                            text = when (validationResult.error) {
                                // This when is used as an expression, so it must cover every
                                // NameError case and yields the message text directly.
                                NameError.INVALID_CHARACTER -> context.getString(
                                    RegisterStrings.err_onboarding_username_invalid_character,
                                )
                                NameError.INVALID_LENGTH -> context.getString(
                                    RegisterStrings.err_onboarding_username_invalid_length,
                                )
                            },
                            style = StepIndicatorState.ERROR,
                        ),
                    ),
                    isNextButtonEnabled = false,
                )
            }
        }
}
