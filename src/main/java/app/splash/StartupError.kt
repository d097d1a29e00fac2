package app.splash

/**
 * What a failed startup fetch means for the splash, as NoConnectionErrorMapper reads it; NONE
 * lets the launch go on.
 */
enum class StartupError {
    SERVER_TOO_MANY_REQUESTS,
    SERVER_NO_CONNECTION,
    LOCALIZATION_RESTRICTED,
    NONE,
}
