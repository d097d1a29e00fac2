package ui.roundrect

/**
 * The defaults describe a field that is not valid, not loading and shows no error.
 */
data class FieldState(
    val isValid: Boolean = false,
    val isLoading: Boolean = false,
    val displayError: Boolean = false,
    val errorMessage: String? = null
)
