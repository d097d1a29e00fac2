package result

/**
 * Two-case result whose payloads are both untyped and may be null.
 */
sealed interface Outcome {
    data class Error(val error: Any?) : Outcome
    data class Success(val data: Any?) : Outcome
}
