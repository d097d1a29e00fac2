package app.documents2

/** Where the postal address code stands: never asked for, mailed, or validated. */
enum class ActivationCodeStatus {
    NOT_REQUESTED,
    REQUESTED,
    VALIDATED,
}
