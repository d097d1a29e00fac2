/*
 * Drives one account-registration attempt and publishes its progress as a stream of
 * RegistrationState values. Callers first store optional form, partner and affiliate data through
 * the setters, then call submitRegistration. Its Rx chain moves the state from Idle to
 * Registering, then to Registered on success or back to Idle on error. On success, a coroutine on
 * the presenter's own scope replaces the stored credentials, records analytics, marks completion
 * and may log in with the returned id. A subscription made at construction also resets the state
 * to Idle whenever the session observable emits false.
 */
package com.jaldavex.feature.register.domain

import account.ErrorCode
import account.toMessage
import analytics.registration.RegistrationAnalytics
import build.constants.AppBuildConstants
import com.jaldavex.feature.register.domain.helpers.RegisterTokenSender
import com.jaldavex.feature.register.domain.model.RegisterError
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.jakewharton.rxrelay2.BehaviorRelay
import app.extensions.ignore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import error.logging.ErrorReporter
import repository.LoginRepository
import mapping.UserMapper
import app.network2.AuthRepository
import app.fetchcache.Optional
import app.fetchcache.toOptional
import app.account.Affiliate
import app.account.GameType
import app.account.RegisterResponse
import app.account.RegisterSteps
import app.account.RegistrationState
import app.format.DelayedStateHolder
import welcome.PartnerData

class RegisterPresenter @Inject constructor(
    bankAccountManager: BankAccountManager,
    userManager: SessionManager,
    private val appBuildConstants: AppBuildConstants,
    private val registerRepository: AuthRepository,
    private val userRepository: CredentialsStorage,
    private val loginRepository: LoginRepository,
    private val exceptionLogger: ErrorReporter,
    private val firebasePushHelper: RegisterTokenSender,
    private val fingerprintPreferences: FingerprintPreferences,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val userMapper: UserMapper,
    private val dispatcherDefault: CoroutineDispatcher
) {

    /**
     * SupervisorJob means a failed child coroutine cancels neither the scope nor its other
     * children, so later registrations can still launch their follow-up work here.
     */
    private val scope = CoroutineScope(dispatcherDefault + SupervisorJob())

    /**
     * Built on the first observeUserList call, so the bank-account country list is only requested
     * once a caller asks for it.
     */
    private val userList = lazy { createUserList(bankAccountManager) }

    /**
     * Starts at Idle, so a new subscriber always receives a state at once. The two relays below
     * have no default and replay only the last submitted value.
     */
    private val _stateRelay: BehaviorRelay<RegistrationState> = BehaviorRelay.createDefault(RegistrationState.Idle.INSTANCE)
    private val _referralGodfatherRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val _promocodeRelay: BehaviorRelay<String> = BehaviorRelay.create()

    val promocodeRelay: Observable<String>
        get() = _promocodeRelay

    val referralGodfatherRelay: Observable<String>
        get() = _referralGodfatherRelay

    val stateRelay: Observable<RegistrationState>
        get() = _stateRelay

    val isRegistrationComplete: Boolean
        get() = registrationCompleted

    private var bankAccount: PartnerData? = null
    private var affiliateCode: String? = null
    /**
     * Only the post-registration coroutine sets this, and nothing in this class sets it back to
     * false.
     */
    private var registrationCompleted: Boolean = false
    private var registerForm: Affiliate? = null

    /**
     * Every false emission from the session observable returns the state to Idle. The Disposable
     * is not kept.
     */
    init {
        userManager.observeSessionChanges()
            .filter { it.not() }
            .subscribe { _stateRelay.accept(RegistrationState.Idle.INSTANCE) }
            .ignore()
    }

    private fun createUserList(bankAccountManager: BankAccountManager) =
        DelayedStateHolder(bankAccountManager.getBankAccountCountries().firstOrError()) { it }

    private suspend fun requestLogin(login: String) {
        loginRepository.loginWithId(login)
    }

    /**
     * Runs inside doOnSuccess. If checkUserStatus throws, Rx turns that into onError, so
     * handleRegisterError runs and Registered is never emitted. Registered carries whether a login
     * id came back: null or "" gives false.
     */
    private fun onRegisterResponse(registerSteps: RegisterSteps, response: RegisterResponse) {
        response.user.checkUserStatus()
        _stateRelay.accept(RegistrationState.Registered(!response.loginId.isNullOrEmpty()))
        // UNDISPATCHED runs the block on the calling thread up to its first suspension. Old
        // credentials and fingerprint status are cleared before the new ones are saved, and login
        // is requested only after the repository reset.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            userRepository.clearCredentials()
            fingerprintPreferences.clearFingerprintActivatedStatus()
            registerSteps.username?.let { userRepository.saveLogin(it) }
            registerSteps.password.value?.let { userRepository.savePassword(it) }
            response.user.trackUser()
            markRegistrationComplete()
            response.loginId?.let { requestLogin(it) }
        }
    }

    /**
     * Runs inside doOnError. The state goes back to Idle and the error is reported first. Because
     * this method throws, RxJava 2 hands subscribers a CompositeException holding the original
     * error and a RegisterException with the message resource id.
     */
    private fun handleRegisterError(e: Throwable) {
        _stateRelay.accept(RegistrationState.Idle.INSTANCE)
        e.reportError()
        exceptionLogger.report(e)
        throw RegisterException(e.getErrorCode())
    }

    /**
     * Each call asks the lazily built holder to refresh and returns its distinct-value stream, so
     * repeated calls share one holder.
     */
    fun observeUserList() = userList.value.run {
        refresh()
        distinctValues
    }

    fun resetState() {
        _stateRelay.accept(RegistrationState.Idle.INSTANCE)
    }

    /**
     * Form, bank account and affiliate code are read when this method is called, not on
     * subscription, so the setters must run first. The Single emits the response's
     * registerUniverse wrapped in an Optional.
     */
    fun submitRegistration(
        registerSteps: RegisterSteps,
        iovationBlackBox: String?
    ): Single<Optional<GameType>> = registerRepository.submitRequest(
        registerSteps,
        registerForm,
        bankAccount,
        affiliateCode,
        iovationBlackBox
    )
        .doOnSubscribe { onRegisterStarted(it) }
        .doOnSuccess { onRegisterSuccess(registerSteps, it) }
        .doOnError { handleRegisterError(it) }
        .map { it.toResponseSingle() }

    private fun onRegisterSuccess(
        registerSteps: RegisterSteps,
        response: RegisterResponse
    ) {
        onRegisterResponse(registerSteps, response)
    }

    private fun onRegisterStarted(disposable: Disposable) {
        _stateRelay.accept(RegistrationState.Registering.INSTANCE)
    }

    private fun RegisterResponse.toResponseSingle(): Optional<GameType> =
        this.registerUniverse.toOptional()

    fun setRegisterForm(registerForm: Affiliate?) {
        this.registerForm = registerForm
    }

    fun setBankAccount(bankAccount: PartnerData?) {
        this.bankAccount = bankAccount
    }

    fun submitPromocode(promocode: String) {
        _promocodeRelay.accept(promocode)
    }

    fun submitReferralGodfather(referralGodfather: String) {
        _referralGodfatherRelay.accept(referralGodfather)
    }

    fun setAffiliateCode(affiliateCode: String?) {
        this.affiliateCode = affiliateCode
    }

    /**
     * The analytics type is the code's message for a RegisterError and the fixed label network for
     * any other throwable.
     */
    private fun Throwable.reportError() =
        registerAnalyticsManager.trackError(
            type = if (this is RegisterError) code.toMessage() else "network"
        )

    private fun User.trackUser() {
        registerAnalyticsManager.trackUser(userMapper.toSummary(this))
        registerAnalyticsManager.trackCustomerRegistered(userId = userId.toString())
    }

    suspend fun registerPushToken() =
        firebasePushHelper.sendFirebaseToken(appBuildConstants.packageName)

    /**
     * Any registerCode other than OK turns a successful response into a RegisterError.
     */
    private fun User.checkUserStatus() {
        if (this.registerCode != ErrorCode.OK)
            throw RegisterError(this.registerCode)
    }

    /**
     * Only RegisterError codes get a specific message resource, and every other throwable falls
     * back to GENERIC_ERROR.
     */
    private fun Throwable.getErrorCode() = when (this) {
        is RegisterError -> RegisterErrorMapper.getErrorMessageResId(this.code)
        else -> RegisterErrorMessageIds.GENERIC_ERROR
    }

    /**
     * The flag is set before the suspending reset, so isRegistrationComplete reads true even if
     * the reset fails.
     */
    private suspend fun markRegistrationComplete() {
        registrationCompleted = true
        registerRepository.reset()
    }
}
