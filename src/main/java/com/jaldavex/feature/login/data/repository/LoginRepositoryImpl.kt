/*
 * Runs login, re-login and logout calls on a given dispatcher and turns each login response into
 * an AuthenticationEvent that is published on a shared flow. Both login and loginWithId go through
 * handleLoginResponse, which emits the mapped event first and then, depending on its kind, saves
 * credentials and calls the metric helpers. Failures other than cancellation come back as an error
 * Result, and the login paths also emit them as DigestEvent.Error. Credentials from the last
 * credential login are kept in memory until storeLastCredentials persists them, and the init block
 * turns session-end signals and storage events into side effects.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.LoginApiClient
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import com.github.michaelbull.result.runCatching
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.extensions.ignore
import app.login.failure.AuthenticationEvent
import app.login.failure.AuthenticationEvent.DigestEvent
import app.login.failure.LoginValidatedInfo
import app.login.failure.UserCredentials
import app.profile.LoginResponseMapper
import repository.LoginRepository
import timing2.RangeClient
import app.platform.SystemWrapper
import java.text.ParseException
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * userManager is not stored as a field: it is used once, in init, to subscribe to session changes.
 */
class LoginRepositoryImpl(
    userManager: SessionManager,
    private val loginApiClient: LoginApiClient,
    private val fingerprintManager: FingerprintUseCase,
    private val loginMetricsRepository: RangeClient,
    private val userRepository: CredentialsStorage,
    private val loginMapper: LoginResponseMapper,
    private val fingerprintPreferences: FingerprintPreferences,
    private val systemWrapper: SystemWrapper,
    private val dispatcherDefault: CoroutineDispatcher
) : LoginRepository {

    // Credentials of the last login attempt made with credentials
    private var credentials: UserCredentials? = null

    /**
     * A PublishRelay keeps no past values, so a subscriber to loginRequests only sees requestLogin
     * calls made after it subscribed.
     */
    private val loginRequestRelay: PublishRelay<Unit> = PublishRelay.create()

    override val loginRequests: Observable<Unit> = loginRequestRelay

    /**
     * With replay = 1, a new collector gets the most recent event at once. Because there is no
     * extra buffer, emit can suspend while a collector has not yet taken the previous event.
     */
    override val loginEvents = MutableSharedFlow<AuthenticationEvent>(replay = 1)

    /**
     * The SupervisorJob keeps a failure in one launched coroutine from cancelling the other
     * long-running collector.
     */
    private val scope = CoroutineScope(dispatcherDefault + SupervisorJob())

    init {
        // Only false values pass the filter, and each one produces a LoggedOut event. The event is
        // sent from a coroutine because the Rx callback cannot call the suspending emit.
        userManager.observeSessionChanges()
            .filter { !it }
            .subscribe {
                scope.launch { emitLoginEvent(AuthenticationEvent.LoggedOut) }
            }
            .ignore()
        scope.launch {
            // Every event from this flow clears the fingerprint status, whatever its value.
            userRepository.events.collect {
                fingerprintPreferences.clearFingerprintActivatedStatus()
            }
        }
    }

    /**
     * ParseException from the mapper propagates to the caller; login and loginWithId catch it in
     * runCatching.
     */
    @Throws(ParseException::class)
    private suspend fun handleLoginResponse(
        response: LoginResponseDto,
        credentials: UserCredentials? = null
    ): AuthenticationEvent {
        val result = loginMapper.mapLoginResponse(response)
        // loginWithId passes no credentials, so credentials remembered from an earlier login stay
        // in place.
        if (credentials != null) {
            this.credentials = credentials
        }
        // The event is emitted before saving and tracking run. If one of those later steps throws,
        // collectors see this event first and then a DigestEvent.Error emitted by the caller.
        emitLoginEvent(result)
        when (result) {
            is DigestEvent.Failed, is DigestEvent.Error, AuthenticationEvent.LoggedOut -> return result
            is AuthenticationEvent.LoggedIn -> {
                if (credentials != null) {
                    // The fingerprint status read at this moment decides whether the password is
                    // written too.
                    saveCredentials(credentials, fingerprintPreferences.getFingerprintActivatedStatus())
                }
                trackLoginSuccess()
                trackLoginCompleted()
                trackLoginFinished()
            }
            is DigestEvent.DigestToValidate -> {
                trackLoginCompleted()
                trackLoginFinished()
            }
        }
        return result
    }

    // The password is only stored when fingerprint login is enabled
    private suspend fun saveCredentials(credentials: UserCredentials, isFingerprintEnabled: Boolean) {
        userRepository.saveLogin(credentials.login)
        if (isFingerprintEnabled) {
            userRepository.savePassword(credentials.password)
        }
    }

    /**
     * Like the three methods after it, this only moves to dispatcherDefault and delegates to
     * loginMetricsRepository, casting the returned value to Long.
     */
    override suspend fun getLoginStats() = withContext(dispatcherDefault) {
        loginMetricsRepository.refresh() as Long
    }

    override suspend fun getLoginHistory() = withContext(dispatcherDefault) {
        loginMetricsRepository.loadConfig() as Long
    }

    override suspend fun clearLoginStats() {
        withContext(dispatcherDefault) {
            loginMetricsRepository.start()
        }
    }

    override suspend fun clearLoginHistory() {
        withContext(dispatcherDefault) {
            loginMetricsRepository.sync()
        }
    }

    /**
     * The footprint goes into the request together with the credentials.
     */
    override suspend fun login(credentials: UserCredentials, footprint: String): Result<AuthenticationEvent, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                val request = loginMapper.createLoginRequest(credentials, footprint)
                val response = loginApiClient.login(request)
                handleLoginResponse(response, credentials)
            }
            // Cancellation must not be turned into a login failure
            val error = result.getError()
            if (error is CancellationException) {
                throw error
            }
            // A non-cancellation failure is reported twice: as an event on loginEvents and as the
            // returned error Result.
            if (error != null) {
                emitLoginEvent(DigestEvent.Error(error))
            }
            result
        }

    override suspend fun storeLastCredentials() {
        withContext(dispatcherDefault) {
            // Nothing happens if this instance has not yet handled a login made with credentials.
            val lastCredentials = credentials ?: return@withContext
            saveCredentials(lastCredentials, fingerprintPreferences.getFingerprintActivatedStatus())
        }
    }

    override suspend fun getSavedLogin(): String? = withContext(dispatcherDefault) {
        userRepository.readLogin()
    }

    /**
     * Runs in the caller's context. It emits LoggedIn with false and null in the first and third
     * fields, saves no credentials and calls only trackLoginSuccess.
     */
    override suspend fun onLoginSucceeded(loginDate: Date?, login: String, sessionId: String, userId: Long) {
        emitLoginEvent(AuthenticationEvent.LoggedIn(LoginValidatedInfo(false, loginDate, null, login, sessionId, userId)))
        trackLoginSuccess()
    }

    override suspend fun getSavedCredentials(): UserCredentials? = withContext(dispatcherDefault) {
        val login = userRepository.readLogin()
        val password = userRepository.readPassword()
        // If either value is missing or empty, no credentials are returned, even when the other
        // value is present.
        if (!login.isNullOrEmpty() && !password.isNullOrEmpty()) {
            UserCredentials(login, password)
        } else {
            null
        }
    }

    override fun requestLogin() {
        loginRequestRelay.accept(Unit)
    }

    override suspend fun saveLoginTimestamp(userId: Long) {
        withContext(dispatcherDefault) {
            // Keep only the most recent stored timestamp and add the current one
            val timestamps = (loginMetricsRepository.fetchById(userId) as Set<*>).map { it as String }.toMutableSet()
            // The values are compared as numbers, not as strings. For example, from {"999",
            // "1000"} it keeps "1000", where string order would pick "999". A value that is not
            // numeric throws NumberFormatException.
            val latest = timestamps.maxByOrNull { it.toLong() }
            timestamps.clear()
            if (latest != null) {
                timestamps.add(latest)
            }
            // The current time is read here and read again on the next call, so the stored
            // timestamp and the value passed to fetchRange can differ.
            timestamps.add(systemWrapper.currentTimeMillis().toString())
            loginMetricsRepository.fetchForIds(userId, timestamps)
            loginMetricsRepository.fetchRange(userId, systemWrapper.currentTimeMillis())
        }
    }

    override suspend fun emitLoginEvent(event: AuthenticationEvent) {
        loginEvents.emit(event)
    }

    override suspend fun loginWithId(loginId: String): Result<AuthenticationEvent, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                val response = loginApiClient.refreshLogin(loginId)
                // No credentials are passed, so a successful re-login saves nothing to storage.
                handleLoginResponse(response)
            }
            val error = result.getError()
            if (error is CancellationException) {
                throw error
            }
            if (error != null) {
                emitLoginEvent(DigestEvent.Error(error))
            }
            result
        }

    override suspend fun savePassword(password: String) {
        withContext(dispatcherDefault) {
            userRepository.savePassword(password)
        }
    }

    /**
     * Unlike the login paths, a failure here is only returned and never emitted on loginEvents.
     */
    override suspend fun icjeTest(login: String): Result<Unit, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                loginApiClient.sendIcjeTestMail(loginMapper.createIcjeTestRequest(login))
            }
            val error = result.getError()
            if (error is CancellationException) {
                throw error
            }
            result
        }

    /**
     * Emits no event on either outcome; a failure reaches the caller only through the Result.
     */
    override suspend fun logout() = withContext(dispatcherDefault) {
        val result = runCatching {
            loginApiClient.logout()
        }
        val error = result.getError()
        if (error is CancellationException) {
            throw error
        }
        // On success, the anonymous access token of the answer is returned. Cancellation is rethrown as in login.
        result.map { it.tokens.accessToken }
    }

    // Login metrics kept in the login storage (RangeClient): a success resets the failed-attempt
    // counters, and every completed login toggles the first-login flag.
    private suspend fun trackLoginSuccess() {
        loginMetricsRepository.clearCache()
    }

    /**
     * The order of these helpers matters to callers. LoggedIn runs success, completed and finished
     * in that order, DigestToValidate runs only the last two, and onLoginSucceeded runs only the
     * first.
     */
    private suspend fun trackLoginCompleted() {
        loginMetricsRepository.reset()
    }

    private suspend fun trackLoginFinished() {
        loginMetricsRepository.stop()
    }
}
