package streaming.intro

/**
 * Why no stream could be had for a match.
 */
enum class ApiError {
    USER_NOT_ELIGIBLE,
    NOT_AVAILABLE,
    UNKNOWN_ERROR
}
