/*
 * Wraps raw token strings as AccessToken values and builds logged-in states: PublicLoggedIn from
 * an access token alone, or PrivateLoggedIn that also keeps the refresh token.
 */
package app.auth.token

import app.tracking2.LoginState
import token.AccessToken

class TokenDecoder {
    fun decodeToken(token: String): AccessToken =
        AccessToken(token)

    fun toSession(accessToken: String): LoginState.LoggedInState.PublicLoggedIn =
        LoginState.LoggedInState.PublicLoggedIn(decodeToken(accessToken))

    fun toRefreshableSession(accessToken: String, refreshToken: String): LoginState.LoggedInState.PrivateLoggedIn =
        LoginState.LoggedInState.PrivateLoggedIn(decodeToken(accessToken), refreshToken)
}
