package repository

import app.tracking2.AuthenticationLoginInfo
import app.tracking2.TrackingParameter
import com.github.michaelbull.result.Result
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import kotlinx.coroutines.flow.Flow

/**
 * The app's session: the current access and refresh tokens, their claims, the stored login info,
 * and the outcome of each authentication.
 */
interface AuthenticationRepository {
    /** Outcome of each authentication run, and errors reported through [emitAuthError]. */
    val authResults: Flow<Result<Unit, AuthenticationError>>

    /** The access token each time a logged-in session is set, authenticating first when needed. */
    val authenticatedTokenFlow: Flow<Result<String, AuthenticationError>>

    /** The current access token, empty when logged out. */
    val accessToken: String

    /** The current refresh token, null unless the session is a private one. */
    val refreshToken: String?

    suspend fun emitAuthError(e: AuthenticationError)

    suspend fun logout()

    suspend fun saveLoginInfo(info: AuthenticationLoginInfo)

    suspend fun loadLoginInfo(): Result<AuthenticationLoginInfo, AuthenticationError>

    /** Refreshes the session, or opens a public one when there is none. */
    suspend fun ensureAuthenticated(): Result<Unit, AuthenticationError>

    fun getClaimValue(claimType: TrackingParameter): Result<String, AuthenticationError>

    fun saveTokens(accessToken: String, refreshToken: String?): Result<Unit, AuthenticationError>
}
