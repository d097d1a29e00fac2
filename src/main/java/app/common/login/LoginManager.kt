package app.common.login

/**
 * Login policy of the legacy sport screens.
 */
interface LoginManager {
    /** Whether a user logged out by the server is sent back to the login screen (else only told so). */
    fun shouldRedirectToLogin(): Boolean
}
