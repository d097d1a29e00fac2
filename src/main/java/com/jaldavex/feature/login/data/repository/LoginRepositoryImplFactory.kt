/*
 * Dagger factory for LoginRepositoryImpl: create stores nine providers, and get resolves each of
 * them and passes the results to newInstance, which calls the repository constructor with the same
 * nine values in the same order. Nothing is resolved until get runs, so the factory can be built
 * before any of its dependencies exist.
 */
package com.jaldavex.feature.login.data.repository

import app.platform.SystemWrapper
import app.profile.LoginResponseMapper
import com.jaldavex.feature.login.data.api.LoginApiClient
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import timing2.RangeClient

/**
 * The providers are only held here; each is resolved inside get, so building this factory resolves
 * none of them.
 */
class LoginRepositoryImplFactory(
    private val userManager: Provider<SessionManager>,
    private val loginApiClient: Provider<LoginApiClient>,
    private val fingerprintManager: Provider<FingerprintUseCase>,
    private val loginMetricsRepository: Provider<RangeClient>,
    private val userRepository: Provider<CredentialsStorage>,
    private val loginMapper: Provider<LoginResponseMapper>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>
) : Factory<LoginRepositoryImpl> {
    /**
     * Every call resolves all nine providers in declaration order and returns a new repository;
     * because the nine types all differ, passing them out of order to newInstance fails to compile
     * rather than silently mixing them up.
     */
    override fun get(): LoginRepositoryImpl = newInstance(
        userManager.get(),
        loginApiClient.get(),
        fingerprintManager.get(),
        loginMetricsRepository.get(),
        userRepository.get(),
        loginMapper.get(),
        fingerprintPreferences.get(),
        systemWrapper.get(),
        dispatcherDefault.get()
    )

    companion object {
        // Static entry point, so Java callers reach it without going through Companion; it only
        // wraps the providers and resolves nothing.
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            loginApiClient: Provider<LoginApiClient>,
            fingerprintManager: Provider<FingerprintUseCase>,
            loginMetricsRepository: Provider<RangeClient>,
            userRepository: Provider<CredentialsStorage>,
            loginMapper: Provider<LoginResponseMapper>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            systemWrapper: Provider<SystemWrapper>,
            dispatcherDefault: Provider<CoroutineDispatcher>
        ): LoginRepositoryImplFactory = LoginRepositoryImplFactory(
            userManager,
            loginApiClient,
            fingerprintManager,
            loginMetricsRepository,
            userRepository,
            loginMapper,
            fingerprintPreferences,
            systemWrapper,
            dispatcherDefault
        )

        // Builds the repository straight from resolved dependencies; dispatcherDefault is the only
        // coroutine dispatcher it receives.
        fun newInstance(
            userManager: SessionManager,
            loginApiClient: LoginApiClient,
            fingerprintManager: FingerprintUseCase,
            loginMetricsRepository: RangeClient,
            userRepository: CredentialsStorage,
            loginMapper: LoginResponseMapper,
            fingerprintPreferences: FingerprintPreferences,
            systemWrapper: SystemWrapper,
            dispatcherDefault: CoroutineDispatcher
        ): LoginRepositoryImpl = LoginRepositoryImpl(
            userManager,
            loginApiClient,
            fingerprintManager,
            loginMetricsRepository,
            userRepository,
            loginMapper,
            fingerprintPreferences,
            systemWrapper,
            dispatcherDefault
        )
    }
}
