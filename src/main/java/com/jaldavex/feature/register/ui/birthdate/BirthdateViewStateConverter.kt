/*
 * Maps a birthdate validation Result onto RegisterBirthdateViewState. Success and TOO_SHORT both
 * clear the field error and its messages and differ only in whether Next is enabled. UNDERAGE and
 * INVALID_AGE set the field to ERROR with one localized message and disable Next. The opt-in
 * allows applyResult to read result.error directly, which it does only after the isOk check.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import birthdate.BirthdateValidationError
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.feature.register.ui.RegisterStrings

class BirthdateViewStateConverter(
    private val appContext: Context,
) {

    fun applyResult(state: RegisterBirthdateViewState, result: Result<Unit, BirthdateValidationError>) =
        if (result.isOk) {
            state.withDefaultState(true)
        } else {
            // This when is an expression, so it must cover every BirthdateValidationError; a new
            // constant will not compile until it gets a branch.
            when (result.error) {
                BirthdateValidationError.TOO_SHORT -> state.withDefaultState(false)
                BirthdateValidationError.UNDERAGE -> state.withError(appContext.getString(RegisterStrings.underageError))
                BirthdateValidationError.INVALID_AGE -> state.withError(
                    appContext.getString(
                        RegisterStrings.invalidAgeError,
                    ),
                )
            }
        }

    private fun RegisterBirthdateViewState.withDefaultState(enableNextButton: Boolean) = copy(
        birthdateViewState = birthdateViewState.copy(
            state = InputFieldState.DEFAULT,
            validationMessages = persistentListOf(),
        ),
        isNextButtonEnabled = enableNextButton,
    )

    /**
     * Replaces any earlier messages with the single error instead of adding to them.
     */
    private fun RegisterBirthdateViewState.withError(
        errorMessage: String
    ) = copy(
        birthdateViewState = birthdateViewState.copy(
            state = InputFieldState.ERROR,
            validationMessages = persistentListOf(
                ValidationMessage(errorMessage, StepIndicatorState.ERROR),
            ),
        ),
        isNextButtonEnabled = false,
    )
}
