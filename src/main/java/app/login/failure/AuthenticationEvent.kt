package app.login.failure

import app.account.data.ConsentStep

/**
 * What a login attempt or a logout led to, as the login repository emits it.
 */
sealed interface AuthenticationEvent {

    /** The session ended. */
    data object LoggedOut : AuthenticationEvent

    /** The server validated the login: the user is logged in. */
    data class LoggedIn(val info: LoginValidatedInfo) : AuthenticationEvent

    /** The login did not open a session (yet). */
    sealed interface DigestEvent : AuthenticationEvent {

        /** A digest step must be completed before the login is validated. */
        data class DigestToValidate(val step: ConsentStep) : DigestEvent

        /** The server refused the login. */
        data class Failed(val info: LoginFailedInfo) : DigestEvent

        /** The login call itself failed. */
        data class Error(val error: Throwable) : DigestEvent
    }
}
