/*
 * Closed set of validation outcomes; only Error carries a message, plus a flag for whether to show
 * it.
 */
package app.account

sealed interface ValidationResult {
    data object Valid : ValidationResult
    data class Error(val displayMessage: Boolean, val errorMessage: String) : ValidationResult
    data object Invalid: ValidationResult
    data object Pending : ValidationResult
    data object LimitReached : ValidationResult
}
