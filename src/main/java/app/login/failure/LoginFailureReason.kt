package app.login.failure

/**
 * Why the server refused a login (the failed_info reason of a login answer).
 */
enum class LoginFailureReason {
    WRONG_LOGIN_PASSWORD,
    PENDING_VALIDATION,
    FAILED,
    AWAITING_ICJE_TEST,
    PENDING_GATHER_CONSENT,
    USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
    ACCOUNT_BLOCKED,
    SESSION_TIME_LIMIT_EXCEEDED,
}
