/*
 * Keeps the current login state in a state flow and fills it by decoding tokens that come from a
 * handshake or a refresh call. It also stores login info as JSON in a data store.
 * ensureAuthenticated lets one caller authenticate at a time; other callers wait for the outcome
 * it publishes on a shared flow. After each successful token save, the currency, country, language
 * and site claims are pushed to the regional repositories. A failed authentication logs out and
 * publishes the error, while authenticatedTokenFlow triggers authentication when collected and
 * then emits each logged-in token.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.core.authentication.data.repository

import app.tracking2.AuthenticationLoginInfo
import app.tracking2.TrackingParameter
import app.tracking2.LoginState
import app.tracking2.isExpired
import com.jaldavex.core.authentication.data.api.AuthenticationRemoteSource
import com.jaldavex.core.authentication.data.model.LocalLoginInfoJson
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.squareup.moshi.Moshi
import app.format.CurrencyManager
import app.auth.token.TokenDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.preferences.PreferenceKey
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds

public class AuthenticationRepository(
    private val api: AuthenticationRemoteSource,
    private val jwtFactory: TokenDecoder,
    private val languageCodeRepository: LanguageCodeRepository,
    private val countryCodeRepository: CountryCodeRepository,
    private val siteCodeRepository: SiteCodeRepository,
    private val currencyManager: CurrencyManager,
    private val localDataSource: DataStoreSession,
    private val moshi: Moshi,
    private val dispatcherDefault: CoroutineDispatcher,
) : repository.AuthenticationRepository {
    /**
     * Guard for ensureAuthenticated. The caller that flips it from false to true performs the
     * authentication, and the flag is cleared on success, on failure and on cancellation.
     */
    private var loginInProgress = AtomicBoolean(false)
    /**
     * Default shared flow with no replay, so only subscribers present at the moment of emission
     * see an outcome. This is why ensureAuthenticated subscribes before it checks the guard.
     */
    private val authResultsMutable = MutableSharedFlow<Result<Unit, AuthenticationError>>()

    public override val authResults: Flow<Result<Unit, AuthenticationError>> = authResultsMutable

    /**
     * Built once, on first use, from the injected Moshi instance and shared by saveLoginInfo and
     * loadLoginInfo.
     */
    private val loginInfoAdapter by lazy {
        moshi.adapter(LocalLoginInfoJson::class.java)
    }

    /**
     * Starts as NoLogin and is written only by saveTokens and logout. Every token getter and claim
     * lookup reads its current value.
     */
    private val tokenState = MutableStateFlow<LoginState>(LoginState.NoLogin)

    /**
     * Only logged-in states pass the filter, so NoLogin (for example after logout) emits nothing.
     * Because a state flow hands its current value to new collectors, a collector that is already
     * logged in gets the current token at once.
     */
    public override val authenticatedTokenFlow: Flow<Result<String, AuthenticationError>> =
        tokenState
            .filterIsInstance<LoginState.LoggedInState>()
            .map<_, Result<String, AuthenticationError>> { state ->
                Ok(extractAccessToken(state))
            }
            .onStart {
                // authenticate first when there is no token yet or it is about to expire
                if (this@AuthenticationRepository.accessToken.isEmpty() || this@AuthenticationRepository.isTokenExpiring()) {
                    // On success, tokenState already holds the new logged-in state, so the first
                    // upstream value is the fresh token. On failure an Err is emitted, but
                    // collection keeps waiting for a later logged-in state.
                    val result = this@AuthenticationRepository.ensureAuthenticated()
                    if (result.isErr) {
                        emit(Err(result.error))
                    }
                }
            }

    public companion object {
        private val loginInfoKey =
            object : PreferenceKey.CustomPreferenceKey {
                // Key under which the serialized login info is stored and reset.
                override val keyName: String = "Authentication_LoginDataInfo"
            }

        /**
         * A token with under 10 seconds left already counts as expiring.
         */
        private val refreshThreshold = 10.seconds
    }

    /**
     * Empty when no one is logged in, and authenticatedTokenFlow tests for that case.
     */
    public override val accessToken: String
        get() = extractAccessToken(tokenState.value)

    /**
     * Non-null only for a PrivateLoggedIn state; public and no-login states have no refresh token.
     */
    public override val refreshToken: String?
        get() = extractRefreshToken(tokenState.value)

    public override suspend fun emitAuthError(e: AuthenticationError) {
        // Published to every current subscriber of authResults, including callers of
        // ensureAuthenticated that are waiting on another caller's attempt.
        authResultsMutable.emit(Err(e))
    }

    public override suspend fun logout() {
        // The state is cleared before syncRegionCodes runs, so every claim lookup returns
        // TokenNotFound and each setter receives null.
        tokenState.value = LoginState.NoLogin
        localDataSource.reset(loginInfoKey)
        syncRegionCodes()
    }

    public override suspend fun saveLoginInfo(info: AuthenticationLoginInfo) {
        // Serialization and storage run on the injected dispatcher, and only the four login fields
        // are written.
        withContext(dispatcherDefault) {
            val adapter = loginInfoAdapter
            val json =
                adapter.toJson(
                    LocalLoginInfoJson(
                        accessToken = info.accessToken,
                        refreshToken = info.refreshToken,
                        lastLoginDate = info.lastLoginDate,
                        userId = info.userId,
                    ),
                )
            localDataSource.put(loginInfoKey, json)
        }
    }

    public override suspend fun loadLoginInfo(): Result<AuthenticationLoginInfo, AuthenticationError> =
        withContext(dispatcherDefault) {
            // Any exception from the data store or the JSON parser is caught here; a parse that
            // yields null gets its own NoLoginInfoFoundException.
            runCatching {
                val json = localDataSource.replace(loginInfoKey, "")
                loginInfoAdapter.fromJson(json)
            }
                .fold(
                    onSuccess = { localLoginInfo ->
                        localLoginInfo?.let {
                            Ok(
                                AuthenticationLoginInfo(
                                    accessToken = it.accessToken,
                                    refreshToken = it.refreshToken,
                                    lastLoginDate = it.lastLoginDate,
                                    userId = it.userId,
                                ),
                            )
                        } ?: Err(
                            AuthenticationError.LoginInfoError.NoLoginInfoFoundException(
                                "LocalLoginInfo should not be null",
                            ),
                        )
                    },
                    onFailure = {
                        if (it is CancellationException) {
                            // Cancellation is rethrown so that a cancelled coroutine is not turned
                            // into a login-info error.
                            throw it
                        }
                        Err(AuthenticationError.LoginInfoError.NoLoginInfoFoundException(it.message ?: ""))
                    },
                )
        }

    override suspend fun ensureAuthenticated(): Result<Unit, AuthenticationError> =
        withContext(dispatcherDefault) {
            // Subscribed before the guard is checked, so an outcome published in between is not
            // missed.
            val outcome = async(start = CoroutineStart.UNDISPATCHED) { authResults.first() }
            // another caller is already authenticating: wait for its published outcome
            if (loginInProgress.getAndSet(true)) {
                // Example: caller A flips the guard from false to true and authenticates. Caller B
                // finds it already true and returns whatever Ok or Err A publishes.
                return@withContext outcome.await()
            }
            // The winning caller drops its own subscriber so that it does not wait for the outcome
            // it is about to publish.
            outcome.cancel()
            val result =
                try {
                    // A private session with a refresh token is refreshed. A public session or no
                    // session gets a new handshake instead.
                    when (val state = tokenState.value) {
                        is LoginState.LoggedInState.PrivateLoggedIn -> {
                            refreshSession(state)
                        }
                        is LoginState.LoggedInState.PublicLoggedIn, is LoginState.NoLogin -> {
                            performHandshake()
                        }
                    }
                } catch (e: CancellationException) {
                    // Clearing the guard before rethrowing lets a later call start its own attempt
                    // instead of finding the flag stuck at true.
                    loginInProgress.set(false)
                    throw e
                }
            result
                .andThen {
                    // The guard is cleared before success is published, so a caller that starts
                    // after the emission runs its own attempt.
                    loginInProgress.set(false)
                    authResultsMutable.emit(Ok(Unit))
                    Ok(Unit)
                }
                .onFailure { error ->
                    logout()
                    loginInProgress.set(false)
                    emitAuthError(error)
                }
        }

    /**
     * Returns TokenNotFound when logged out, otherwise the named claim from the decoded access
     * token. A missing claim becomes ClaimNotFound carrying the key.
     */
    public override fun getClaimValue(claimType: TrackingParameter): Result<String, AuthenticationError> {
        val state = tokenState.value
        if (state == LoginState.NoLogin) {
            return Err(AuthenticationError.TokenNotFound)
        }
        val value = (state as LoginState.LoggedInState).accessToken.claim(claimType.key)?.value
        return if (value != null) {
            Ok(value)
        } else {
            Err(AuthenticationError.ClaimNotFound(claimType.key))
        }
    }

    /**
     * Calls the handshake endpoint and saves the returned access token with no refresh token, so
     * saveTokens decodes it with toSession only.
     */
    private suspend fun performHandshake(): Result<Unit, AuthenticationError> {
        val tokenResult =
            try {
                Ok(api.handshake())
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                Err(e)
            }

        // Failures are logged and wrapped as HandshakeException; only an HttpException contributes
        // a status code, and any other failure gets null.
        return if (tokenResult.isOk) {
            saveTokens(tokenResult.value.tokens.accessToken, null)
        } else {
            val e = tokenResult.error
            Timber.e(e)
            when (e) {
                is HttpException -> {
                    Err(
                        AuthenticationError.NetworkError.HandshakeException(
                            e.message ?: "",
                            e,
                            e.code(),
                        ),
                    )
                }
                else -> {
                    Err(
                        AuthenticationError.NetworkError.HandshakeException(
                            e.message ?: "",
                            e,
                            null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The threshold reaches isExpired as whole seconds: 10.seconds becomes 10. NoLogin counts as
     * expiring, which makes authenticatedTokenFlow authenticate first.
     */
    public fun isTokenExpiring(): Boolean {
        return when (val state = tokenState.value) {
            is LoginState.LoggedInState ->
                state.accessToken.isExpired(refreshThreshold.inWholeSeconds)
            is LoginState.NoLogin -> true
        }
    }

    // keeps the stored login info in sync with the new tokens
    private suspend fun persistTokens(
        accessToken: String,
        refreshToken: String,
    ): Result<Unit, AuthenticationError> =
        withContext(dispatcherDefault) {
            // lastLoginDate and userId are taken from the stored info. If nothing can be loaded,
            // that error is returned and nothing is written.
            loadLoginInfo().andThen { info ->
                saveLoginInfo(
                    AuthenticationLoginInfo(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        lastLoginDate = info.lastLoginDate,
                        userId = info.userId,
                    ),
                )
                Ok(Unit)
            }
        }

    private fun syncRegionCodes() {
        // get() yields null for an Err, so a missing claim or a logged-out state passes null to
        // the setter.
        currencyManager.setCurrencyCode(getClaimValue(TrackingParameter.CURRENCY_CODE).get())
        countryCodeRepository.setCountryCode(getClaimValue(TrackingParameter.COUNTRY_CODE).get())
        languageCodeRepository.setLanguageCode(getClaimValue(TrackingParameter.LANGUAGE_CODE).get())
        siteCodeRepository.setSiteCode(getClaimValue(TrackingParameter.SITE_CODE).get())
    }

    /**
     * Yields the raw token string of any logged-in state, or an empty string for NoLogin.
     */
    private fun extractAccessToken(state: LoginState): String =
        when (state) {
            is LoginState.LoggedInState -> state.accessToken.token
            is LoginState.NoLogin -> ""
        }

    /**
     * Yields a refresh token only for a private session; public and no-login states give null.
     */
    private fun extractRefreshToken(state: LoginState): String? =
        when (state) {
            is LoginState.LoggedInState.PrivateLoggedIn -> state.refreshToken
            is LoginState.LoggedInState.PublicLoggedIn, is LoginState.NoLogin -> null
        }

    private suspend fun refreshSession(state: LoginState.LoggedInState.PrivateLoggedIn): Result<Unit, AuthenticationError> {
        val refreshed =
            try {
                // Sends both the current access token and the refresh token. Cancellation is
                // rethrown, and any other failure becomes an Err.
                Ok(api.refreshToken(state.accessToken.token, state.refreshToken))
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                Err(e)
            }

        // Refresh failures are logged and wrapped as RefreshTokenException, with the HTTP status
        // code when it is an HttpException and null otherwise.
        return if (refreshed.isErr) {
            val e = refreshed.error
            Timber.e(e)
            when (e) {
                is HttpException -> {
                    Err(
                        AuthenticationError.NetworkError.RefreshTokenException(
                            e.message ?: "",
                            e,
                            e.code(),
                        ),
                    )
                }
                else -> {
                    Err(
                        AuthenticationError.NetworkError.RefreshTokenException(
                            e.message ?: "",
                            e,
                            null,
                        ),
                    )
                }
            }
        } else {
            val dto = refreshed.value
            // The new tokens are decoded into the in-memory state first. A decode error is
            // returned as is, and in that case nothing is persisted.
            val saved = saveTokens(dto.accessToken, dto.refreshToken)
            if (saved.isErr) {
                saved
            } else {
                // Writes the refreshed pair back to storage after the in-memory state has been
                // updated.
                persistTokens(dto.accessToken, dto.refreshToken)
                Ok(Unit)
            }
        }
    }

    public override fun saveTokens(
        accessToken: String,
        refreshToken: String?,
    ): Result<Unit, AuthenticationError> {
        val saved: Result<Unit, AuthenticationError> =
            try {
                // fall back to a plain session when no refreshable one can be built
                val decoded =
                    if (refreshToken == null) {
                        // With no refresh token, only a plain session is decoded.
                        jwtFactory.toSession(accessToken)
                    } else {
                        // If toRefreshableSession returns null, the access token alone is decoded
                        // as a plain session.
                        jwtFactory.toRefreshableSession(accessToken, refreshToken) ?: jwtFactory.toSession(accessToken)
                    }
                // Assigned only after decoding succeeds; a decode exception leaves the previous
                // state in place.
                tokenState.value = decoded
                Ok(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                // Any non-cancellation failure while decoding becomes JwtDecodeException carrying
                // the exception message, or an empty message when there is none.
                Err(
                    AuthenticationError.JwtDecodeException(e.message ?: ""),
                )
            }
        if (saved.isOk) {
            // Runs after the state update, so the regional codes come from the claims of the newly
            // decoded token.
            syncRegionCodes()
        }
        return saved
    }
}
