package com.jaldavex.androidsportmodule.core.error

/**
 * The app-wide errors the sport screens react to; CLEAR means no error is pending.
 */
enum class AppErrorType {
    CLEAR,
    USER_LOGGED_OUT,
    SERVER_ERROR,
    CONNECTIVITY_KO,
    CONNECTIVITY_KO_REMINDER,
    CONNECTED,
    RESTRICTED_USER_LOGGED
}

data class AppError(val type: AppErrorType)
