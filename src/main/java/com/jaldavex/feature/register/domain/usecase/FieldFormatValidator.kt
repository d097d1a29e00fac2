/*
 * Checks a text field against optional length limits and a regex, and turns the result into a
 * FieldState for the UI. Params holds the limits and their error messages. validate forwards to
 * checkField, whose when block tries empty, minimum, maximum and pattern in that order and stops
 * at the first case that matches. The pattern error text comes from a string resource read through
 * the Context, not from Params.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import app.extensions.isFalse
import app.extensions.isTrue
import reg.jaldavex.sport.R
import ui.roundrect.FieldState

class FieldFormatValidator(private val appContext: Context) {

    data class Params(
        val isFieldOptional: Boolean = false,
        val minimumSize: Int? = null,
        val minimumCheckErrorMessage: String? = null,
        val maximumSize: Int? = null,
        val maximumCheckErrorMessage: String? = null,
        val pattern: Regex? = null
    )

    fun validate(text: String, validationParams: Params): FieldState =
        checkField(text, validationParams)

    private fun checkField(text: String, validationParams: Params): FieldState =
        when {
            /**
             * Empty text returns before any limit or pattern check, so an empty field keeps only
             * the optional flag from Params.
             */
            text.isEmpty() -> {
                FieldState(isFieldOptional = validationParams.isFieldOptional)
            }
            /**
             * This check runs only when minimumSize is set. For example, minimumSize 8 and "12345"
             * gives 5 < 8, so checking stops here, and displayError depends on whether a message
             * was supplied.
             */
            validationParams.minimumSize?.let { text.length < it }.isTrue -> {
                FieldState(
                    isFieldOptional = false,
                    displayError = validationParams.minimumCheckErrorMessage != null,
                    errorMessage = validationParams.minimumCheckErrorMessage
                )
            }
            validationParams.maximumSize?.let { text.length > it }.isTrue -> {
                FieldState(
                    isFieldOptional = false,
                    displayError = validationParams.maximumCheckErrorMessage != null,
                    errorMessage = validationParams.maximumCheckErrorMessage
                )
            }
            /**
             * This is reached only after both length checks pass, so text of valid length that
             * does not match the pattern gets the resource message.
             */
            validationParams.pattern?.matches(text).isFalse -> {
                FieldState(
                    isFieldOptional = false,
                    displayError = true,
                    errorMessage = appContext.getString(R.string.phone_invalid_format_error)
                )
            }
            else -> {
                FieldState(
                    isFieldOptional = false,
                    isValid = true
                )
            }
        }

    companion object
}
