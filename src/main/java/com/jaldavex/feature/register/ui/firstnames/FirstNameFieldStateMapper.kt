/*
 * Turns a name validation result into the view state of one first-name field. A success puts the
 * field back to the default style with no messages, which also clears an error left over from an
 * earlier input. A failure gives the field the error style and one error message, whose text is
 * looked up from string resources by the kind of error. The Context given at construction is used
 * only for these lookups, and the file-level opt-in allows reading the error of the result
 * directly.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import kotlinx.collections.immutable.persistentListOf
import validation.NameError

/**
 * Handles the updating of a [RegisterFirstNamesFieldViewState] based on the result of name validation.
 */
class FirstNameFieldStateMapper(private val context: Context) {

    /**
     * Returns the field state with the validation messages matching [result].
     */
    fun mapValidationResult(
        result: Result<Unit, NameError>,
        currentFieldState: RegisterFirstNamesFieldViewState,
    ): RegisterFirstNamesFieldViewState =
        when {
            result.isOk -> currentFieldState.copy(
                fieldState = InputFieldState.DEFAULT,
                validationMessages = persistentListOf(),
            )

            else -> currentFieldState.copy(
                fieldState = InputFieldState.ERROR,
                validationMessages = persistentListOf(
                    ValidationMessage(
                        text = when (result.error) {
                            // The when is used as an expression with no else branch, so if
                            // NameError gains another case this stops compiling until that case
                            // has a message.
                            NameError.INVALID_LENGTH -> context.getString(RegisterStrings.firstNameInvalidLength)
                            NameError.INVALID_CHARACTER -> context.getString(RegisterStrings.firstNameInvalidCharacter)
                        },
                        style = StepIndicatorState.ERROR,
                    )
                ),
            )
        }
}
