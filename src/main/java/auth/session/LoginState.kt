/*
 * Models being logged out, or logged in with single-use and refresh tokens.
 */
package auth.session

sealed interface LoginState {
    data object NotLogged : LoginState

    data class Logged(val singleUseToken: String, val refreshToken: String) : LoginState
}
