package ui.roundrect

/**
 * The defaults describe a required field that is not valid, not loading and shows no error.
 */
data class FieldState(
    val isValid: Boolean = false,
    val isLoading: Boolean = false,
    val displayError: Boolean = false,
    val errorMessage: String? = null,
    val isFieldOptional: Boolean = false
)
