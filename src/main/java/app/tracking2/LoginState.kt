/*
 * Models the session as logged in with only an access token (public), logged in with an access
 * token plus refresh token (private), or not logged in. The toString overrides print the short
 * labels Public, Private and None in place of the class names.
 */
package app.tracking2

import token.AccessToken

sealed interface LoginState {
    sealed interface LoggedInState : LoginState {
        val accessToken: AccessToken

        data class PublicLoggedIn(
            override val accessToken: AccessToken,
        ) : LoggedInState {
            override fun toString(): String {
                return "Public(accessToken=$accessToken)"
            }
        }

        data class PrivateLoggedIn(
            override val accessToken: AccessToken,
            val refreshToken: String,
        ) : LoggedInState {
            override fun toString(): String {
                return "Private(accessToken=$accessToken, refreshToken=$refreshToken)"
            }
        }
    }

    data object NoLogin : LoginState {
        override fun toString(): String {
            return "None"
        }
    }
}
