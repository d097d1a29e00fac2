package app.obnetro

/**
 * Why a bet submission failed: the server re-offered new odds, refused it with an error code, or
 * failed in a way the app does not handle.
 */
enum class SubmitBetErrorType {
    REOFFER_ERROR,
    API_CODE_ERROR,
    GENERIC_ERROR,
}
