/*
 * Builds RegisterPresenter instances from injected Providers for its twelve dependencies. create
 * only wraps the providers into a factory. get resolves every provider at call time and passes the
 * results to createPresenter, which calls the constructor directly. Each get call returns a new
 * presenter with its own relays, coroutine scope, completion flag and session subscription, so
 * callers that must share registration state have to keep and reuse one instance.
 */
package com.jaldavex.feature.register.domain

import analytics.registration.RegistrationAnalytics
import build.constants.AppBuildConstants
import com.jaldavex.feature.register.domain.helpers.RegisterTokenSender
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import error.logging.ErrorReporter
import repository.LoginRepository
import mapping.UserMapper
import app.network2.AuthRepository
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so dependencies are resolved at each get call. Whether a
 * provider hands back a shared or a fresh object depends on its binding, not on this class.
 */
class RegisterPresenterFactory(
    private val bankAccountManager: Provider<BankAccountManager>,
    private val userManager: Provider<SessionManager>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val registerRepository: Provider<AuthRepository>,
    private val userRepository: Provider<CredentialsStorage>,
    private val loginRepository: Provider<LoginRepository>,
    private val exceptionLogger: Provider<ErrorReporter>,
    private val firebasePushHelper: Provider<RegisterTokenSender>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val userMapper: Provider<UserMapper>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
) : Factory<RegisterPresenter> {

    /**
     * Named arguments are evaluated in the order written, so each Provider.get runs once per call
     * in that order. A provider that throws stops creation before the presenter's init block
     * subscribes to session changes.
     */
    override fun get(): RegisterPresenter = createPresenter(
        bankAccountManager = bankAccountManager.get(),
        userManager = userManager.get(),
        appBuildConstants = appBuildConstants.get(),
        registerRepository = registerRepository.get(),
        userRepository = userRepository.get(),
        loginRepository = loginRepository.get(),
        exceptionLogger = exceptionLogger.get(),
        firebasePushHelper = firebasePushHelper.get(),
        fingerprintPreferences = fingerprintPreferences.get(),
        registerAnalyticsManager = registerAnalyticsManager.get(),
        userMapper = userMapper.get(),
        dispatcherDefault = dispatcherDefault.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static method on the factory class, so Java callers need
        // no Companion reference.
        @JvmStatic
        fun create(
            bankAccountManager: Provider<BankAccountManager>,
            userManager: Provider<SessionManager>,
            appBuildConstants: Provider<AppBuildConstants>,
            registerRepository: Provider<AuthRepository>,
            userRepository: Provider<CredentialsStorage>,
            loginRepository: Provider<LoginRepository>,
            exceptionLogger: Provider<ErrorReporter>,
            firebasePushHelper: Provider<RegisterTokenSender>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            userMapper: Provider<UserMapper>,
            dispatcherDefault: Provider<CoroutineDispatcher>,
        ): RegisterPresenterFactory = RegisterPresenterFactory(
            bankAccountManager = bankAccountManager,
            userManager = userManager,
            appBuildConstants = appBuildConstants,
            registerRepository = registerRepository,
            userRepository = userRepository,
            loginRepository = loginRepository,
            exceptionLogger = exceptionLogger,
            firebasePushHelper = firebasePushHelper,
            fingerprintPreferences = fingerprintPreferences,
            registerAnalyticsManager = registerAnalyticsManager,
            userMapper = userMapper,
            dispatcherDefault = dispatcherDefault,
        )

        // Builds a presenter straight from already-resolved dependencies, with no providers
        // involved. The parameters map one-to-one onto the constructor, so a new constructor
        // parameter needs matching changes here, in get, in create and in the factory's own
        // fields.
        fun createPresenter(
            bankAccountManager: BankAccountManager,
            userManager: SessionManager,
            appBuildConstants: AppBuildConstants,
            registerRepository: AuthRepository,
            userRepository: CredentialsStorage,
            loginRepository: LoginRepository,
            exceptionLogger: ErrorReporter,
            firebasePushHelper: RegisterTokenSender,
            fingerprintPreferences: FingerprintPreferences,
            registerAnalyticsManager: RegistrationAnalytics,
            userMapper: UserMapper,
            dispatcherDefault: CoroutineDispatcher,
        ): RegisterPresenter = RegisterPresenter(
            bankAccountManager = bankAccountManager,
            userManager = userManager,
            appBuildConstants = appBuildConstants,
            registerRepository = registerRepository,
            userRepository = userRepository,
            loginRepository = loginRepository,
            exceptionLogger = exceptionLogger,
            firebasePushHelper = firebasePushHelper,
            fingerprintPreferences = fingerprintPreferences,
            registerAnalyticsManager = registerAnalyticsManager,
            userMapper = userMapper,
            dispatcherDefault = dispatcherDefault,
        )
    }
}
