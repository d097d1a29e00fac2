package app.splash

/**
 * The error that SplashErrorActivity shows.
 */
enum class ErrorType {
    NO_NETWORK,
    SERVER_NO_CONNECTION,
    LOCALIZATION_RESTRICTED,
}
