/*
 * Bundles a text-field error with suggestions, defaulting to TextFieldError() and an empty list.
 */
package app.account

import app.error2.TextFieldError

data class UsernameError(
        val error: TextFieldError = TextFieldError(),
        val suggestions: List<String> = listOf()
)
