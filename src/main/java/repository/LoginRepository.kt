package repository

import app.login.failure.AuthenticationEvent
import app.login.failure.UserCredentials
import com.github.michaelbull.result.Result
import io.reactivex.Observable
import kotlinx.coroutines.flow.SharedFlow
import java.util.Date

/**
 * The login data: logs in and out through the login API, keeps the saved credentials and the
 * login counters, and emits each login or logout event (as LoginRepositoryImpl implements it).
 */
interface LoginRepository {
    /** One item each time a logging-in event was handled (requestLogin). */
    val loginRequests: Observable<Unit>

    /** Every login result and logout; a new collector gets the latest one. */
    val loginEvents: SharedFlow<AuthenticationEvent>

    /** The failed login attempts counted so far. */
    suspend fun getLoginStats(): Long

    /** The failed login attempts of a self-excluded account counted so far. */
    suspend fun getLoginHistory(): Long

    /** Counts one more failed login attempt. */
    suspend fun clearLoginStats()

    /** Counts one more failed login attempt of a self-excluded account. */
    suspend fun clearLoginHistory()

    suspend fun login(credentials: UserCredentials, footprint: String): Result<AuthenticationEvent, Throwable>

    /** Saves the credentials of the last login made with credentials. */
    suspend fun storeLastCredentials()

    suspend fun getSavedLogin(): String?

    suspend fun onLoginSucceeded(loginDate: Date?, login: String, sessionId: String, userId: Long)

    suspend fun getSavedCredentials(): UserCredentials?

    fun requestLogin()

    suspend fun saveLoginTimestamp(userId: Long)

    suspend fun emitLoginEvent(event: AuthenticationEvent)

    /** Asks the server again for the state of the login with this id (after a digest step). */
    suspend fun loginWithId(loginId: String): Result<AuthenticationEvent, Throwable>

    suspend fun savePassword(password: String)

    suspend fun icjeTest(login: String): Result<Unit, Throwable>

    /** Logs out on the server; gives the anonymous access token it hands back. */
    suspend fun logout(): Result<String, Throwable>
}
