package app.documents2

/** The outcome of entering the mailed address code. */
enum class ActivateResult {
    VALIDATED,
    INVALID_CODE,
}
