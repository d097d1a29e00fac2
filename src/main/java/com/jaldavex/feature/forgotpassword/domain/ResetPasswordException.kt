package com.jaldavex.feature.forgotpassword.domain

/**
 * The server refused the new password (PUT v2/password-resets/{token} answered 400) for this
 * reason.
 */
class ResetPasswordException(val errorType: ErrorType) : Exception("Password reset refused: $errorType") {

    enum class ErrorType {
        ACCOUNT_COULD_NOT_BE_REACTIVATED,
        INVALID_PASSWORD_FORMAT,
        INVALID_TOKEN,
        PASSWORD_IDENTICAL_TO_PREVIOUS_ONES,
    }
}
