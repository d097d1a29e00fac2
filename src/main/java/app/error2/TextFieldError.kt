/*
 * Holds a text field's error state: show flag, message, data sufficiency.
 */
package app.error2

data class TextFieldError(
    val displayMessage: Boolean = false,
    val errorMessage: String = "",
    val hasEnoughData: Boolean = true
)
