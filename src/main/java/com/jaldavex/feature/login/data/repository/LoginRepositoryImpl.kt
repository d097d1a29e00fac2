package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.LoginApiClient
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.fingerprint.FingerprintManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.user.UserManager
import com.jaldavex.user.UserRepository
import com.github.michaelbull.result.Result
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
import logindomain.LoginRepository
import loginmapper.LoginMapper
import loginmetrics.LoginMetricsRepository
import loginmodel.LoggedOutEvent
import loginmodel.LoginCredentials
import loginmodel.LoginEvent
import loginmodel.LoginResult
import loginmodel.LoginSuccessInfo
import rxextensions.keepAlive
import app.platform.SystemWrapper
import java.text.ParseException
import java.util.Date
import java.util.concurrent.CancellationException

class LoginRepositoryImpl(
    userManager: UserManager,
    private val loginApiClient: LoginApiClient,
    private val fingerprintManager: FingerprintManager,
    private val loginMetricsRepository: LoginMetricsRepository,
    private val userRepository: UserRepository,
    private val loginMapper: LoginMapper,
    private val fingerprintPreferences: FingerprintPreferences,
    private val systemWrapper: SystemWrapper,
    private val dispatcherDefault: CoroutineDispatcher
) : LoginRepository {

    // Credentials of the last login attempt made with credentials
    private var credentials: LoginCredentials? = null

    private val loginRequestRelay: PublishRelay<Unit> = PublishRelay.create()

    override val loginRequests: Observable<Unit> = loginRequestRelay

    /**
     * With replay = 1, a new collector at once receives the latest login or logout event.
     */
    override val loginEvents = MutableSharedFlow<LoginEvent>(replay = 1)

    /**
     * SupervisorJob keeps one failed child, such as the reset collector, from cancelling the
     * other.
     */
    private val scope = CoroutineScope(dispatcherDefault + SupervisorJob())

    init {
        // Every false value emits a LoggedOutEvent. Emitting suspends, so it is launched in scope.
        userManager.observeIsLogged()
            .filter { !it }
            .subscribe {
                scope.launch { emitLoginEvent(LoggedOutEvent) }
            }
            .keepAlive()
        scope.launch {
            // Each credentials reset also clears the fingerprint preferences.
            userRepository.credentialsResets().collect {
                fingerprintPreferences.clear()
            }
        }
    }

    @Throws(ParseException::class)
    private suspend fun handleLoginResponse(
        response: LoginResponseDto,
        credentials: LoginCredentials? = null
    ): LoginResult {
        val result = loginMapper.toLoginResult(response)
        if (credentials != null) {
            // Stored before the result is checked, so storeLastCredentials can still save them
            // after a Failure or an ActionRequired result.
            this.credentials = credentials
        }
        // The event goes out before any saving or tracking, and for a Failure it is the only step
        // left.
        emitLoginEvent(result)
        when (result) {
            is LoginResult.Failure -> return result
            is LoginResult.Success -> {
                if (credentials != null) {
                    // Only a Success saves the credentials here. ActionRequired leaves that to
                    // storeLastCredentials.
                    saveCredentials(credentials, fingerprintManager.isFingerprintEnabled())
                }
                loginMetricsRepository.trackLoginSuccess()
                loginMetricsRepository.trackLoginCompleted()
                loginMetricsRepository.trackLoginFinished()
            }
            is LoginResult.ActionRequired -> {
                // ActionRequired counts as completed and finished but not as a success.
                loginMetricsRepository.trackLoginCompleted()
                loginMetricsRepository.trackLoginFinished()
            }
        }
        return result
    }

    // The password is only stored when fingerprint login is enabled
    private suspend fun saveCredentials(credentials: LoginCredentials, isFingerprintEnabled: Boolean) {
        userRepository.saveLogin(credentials.login)
        if (isFingerprintEnabled) {
            userRepository.savePassword(credentials.password)
        }
    }

    override suspend fun getLoginStats() = withContext(dispatcherDefault) {
        loginMetricsRepository.getLoginStats()
    }

    override suspend fun getLoginHistory() = withContext(dispatcherDefault) {
        loginMetricsRepository.getLoginHistory()
    }

    override suspend fun clearLoginStats() {
        withContext(dispatcherDefault) {
            loginMetricsRepository.clearLoginStats()
        }
    }

    override suspend fun clearLoginHistory() {
        withContext(dispatcherDefault) {
            loginMetricsRepository.clearLoginHistory()
        }
    }

    override suspend fun login(credentials: LoginCredentials, footprint: String): Result<LoginResult, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                val request = loginMapper.toLoginRequest(credentials, footprint)
                val response = loginApiClient.login(request)
                handleLoginResponse(response, credentials)
            }
            // Cancellation must not be turned into a login failure
            if (result.isErr && result.error is CancellationException) {
                throw result.error
            }
            if (result.isErr) {
                // Subscribers to loginEvents see the failure too, not only the caller of this
                // method.
                emitLoginEvent(LoginResult.Failure.Error(result.error))
            }
            result
        }

    override suspend fun storeLastCredentials() {
        withContext(dispatcherDefault) {
            // Does nothing until a login with credentials has run on this instance.
            val lastCredentials = credentials ?: return@withContext
            saveCredentials(lastCredentials, fingerprintManager.isFingerprintEnabled())
        }
    }

    override suspend fun getSavedLogin(): String? = withContext(dispatcherDefault) {
        userRepository.getLogin()
    }

    override suspend fun onLoginSucceeded(loginDate: Date, login: String, sessionId: String, userId: Long) {
        // Only success is tracked here, not completed or finished.
        emitLoginEvent(LoginResult.Success(LoginSuccessInfo(false, loginDate, null, login, sessionId, userId)))
        loginMetricsRepository.trackLoginSuccess()
    }

    override suspend fun getSavedCredentials(): LoginCredentials? = withContext(dispatcherDefault) {
        val login = userRepository.getLogin()
        val password = userRepository.getPassword()
        // An empty login or password counts as missing, and both are needed.
        if (!login.isNullOrEmpty() && !password.isNullOrEmpty()) {
            LoginCredentials(login, password)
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
            val timestamps = loginMetricsRepository.getLoginTimestamps(userId).toMutableSet()
            // Timestamps are strings but are compared as numbers, so "1000" beats "999". A value
            // that is not a number makes toLong throw.
            val latest = timestamps.maxByOrNull { it.toLong() }
            timestamps.clear()
            if (latest != null) {
                timestamps.add(latest)
            }
            // With {"1000", "2500"} stored and a current time of 3000, the stored set becomes
            // {"2500", "3000"}.
            timestamps.add(systemWrapper.currentTimeMillis().toString())
            loginMetricsRepository.setLoginTimestamps(userId, timestamps)
            loginMetricsRepository.setLastLoginTimestamp(userId, systemWrapper.currentTimeMillis())
        }
    }

    override suspend fun emitLoginEvent(event: LoginEvent) {
        loginEvents.emit(event)
    }

    override suspend fun loginWithId(loginId: String): Result<LoginResult, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                val response = loginApiClient.loginById(loginId)
                // No credentials are passed, so the remembered credentials stay as they are and
                // nothing is saved.
                handleLoginResponse(response)
            }
            // As in login, cancellation is rethrown, not returned as an error.
            if (result.isErr && result.error is CancellationException) {
                throw result.error
            }
            if (result.isErr) {
                emitLoginEvent(LoginResult.Failure.Error(result.error))
            }
            result
        }

    override suspend fun savePassword(password: String) {
        withContext(dispatcherDefault) {
            userRepository.savePassword(password)
        }
    }

    override suspend fun icjeTest(login: String): Result<Unit, Throwable> =
        withContext(dispatcherDefault) {
            val result = runCatching {
                loginApiClient.icjeTest(loginMapper.toIcjeTestRequest(login))
            }
            if (result.isErr && result.error is CancellationException) {
                throw result.error
            }
            // Unlike login, a failure here emits no event.
            result
        }

    override suspend fun logout() = withContext(dispatcherDefault) {
        val result = runCatching {
            loginApiClient.logout()
        }
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // On success, the response's data.value is returned. Cancellation is rethrown as in login.
        result.map { it.data.value }
    }
}
