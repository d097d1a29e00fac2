/*
 * Runs the login screen's logic on top of LifecycleBoundViewModel's state and one-off effects.
 * onCreateHook reads the saved username, then subscribes to the digest flow, to login completion,
 * to the deeplink relay and to biometric status, each tied to destroy. onAction updates fields and
 * recomputes whether login is allowed; login calls the credentials use case and routes each
 * AuthenticationEvent to the success, refusal or error handling, which sets modalViewState or
 * emits effects. The screen closes only through onLoggingInHandled, after any parked deeplink is
 * dispatched.
 */
package com.jaldavex.feature.login.ui.login

import analytics4.PopupAnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.fingerprint.onboarding.Callbacks
import app.login.failure.AuthenticationEvent
import app.login.failure.AuthenticationEvent.DigestEvent
import app.login.failure.LoginFailedInfo
import app.login.failure.LoginFailureReason
import app.login.failure.LoginValidatedInfo
import app.login.failure.UserCredentials
import app.login.metrics.LoginMetricsUseCase
import app.platform.SystemWrapper
import app.usecase.RemoveSessionUseCase
import app.userstate.UserHandledStateStore
import balance.BalanceManager
import betting2.Visibility
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.login.domain.usecase.StoredCredentialsLoginUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.CheckLoginStatusUseCase
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginDataUseCase
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginSessionUseCase
import com.jaldavex.feature.login.domain.usecase.login.SaveSecurePasswordUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.RefreshTokenUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.switch_.SwitchViewState
import deeplink.DeeplinkRelay
import device.DeviceIdentifier
import error.logging.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import password.CleanPasswordUseCase
import push.PushManager
import resources.LoginStrings

/**
 * The login screen: holds the username, password, switch and pop-up state that the screen shows,
 * logs in with the typed credentials (or the stored ones after a fingerprint check) and sends the
 * screen its navigations as LoginAction effects.
 */
class LoginViewModel(
    appBuildMode: AppBuildMode,
    appContext: Context,
    appEnvironment: AppEnvironment,
    private val getLoginUseCase: ObserveLoginStateUseCase,
    private val loggingInHandledUseCase: CompletableLoginUseCase,
    appRegulation: AppRegulation,
    private val deviceIdentifier: DeviceIdentifier,
    private val exceptionLogger: ErrorReporter,
    private val analyticsManager: PopupAnalyticsTracker,
    balanceManager: BalanceManager,
    private val biometricManager: BiometricAuthManager,
    private val deeplinkManager: DeeplinkRelay,
    private val fingerprintManager: FingerprintUseCase,
    private val pushManager: PushManager,
    private val restrictedPopupManager: UserHandledStateStore,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val getFailedAttemptsCountUseCase: GetLoginSessionUseCase,
    getFirstLoginStateUseCase: LoginMetricsUseCase,
    private val getSelfExcludedFailedAttemptsCountUseCase: RefreshTokenUseCase,
    private val getStoredCredentialsUseCase: CheckLoginStatusUseCase,
    private val incrementFailedAttemptsCountUseCase: ClearLoginDataUseCase,
    private val incrementSelfExcludedFailedAttemptsCountUseCase: ClearLoginUseCase,
    private val loginUseCase: LoginWithCredentialsUseCase,
    private val observeDigestStateUseCase: DigestFlowUseCase,
    observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val saveSecurePasswordUseCase: SaveSecurePasswordUseCase,
    private val sendIcjeTestUseCase: StoredCredentialsLoginUseCase,
    private val loginConverter: LoginMessageFormatter,
    private val stopStartupMeasureUseCase: RemoveSessionUseCase,
    private val systemWrapper: SystemWrapper,
) : LifecycleBoundViewModel<LoginViewState, LoginAction>(appContext, LoginViewState()), Callbacks {

    /** What the screen sends. */
    sealed interface ScreenAction {
        data class OnUsernameChanged(val username: String) : ScreenAction
        data class OnPasswordChanged(val password: String) : ScreenAction
        data object OnTogglePasswordVisibility : ScreenAction
        data class OnBiometricSwitchChanged(val checked: Boolean) : ScreenAction
        data object OnLoginClicked : ScreenAction
        data object OnRegisterClicked : ScreenAction
        data object OnForgotPasswordClicked : ScreenAction
    }

    /** What the buttons of the login pop-up do. */
    sealed interface ModalAction {
        data object OnDismissModal : ModalAction
        data object OnSendIcjeTestMail : ModalAction
    }

    /** Builds the view model (LoginViewModelFactory hands it the presenter factory's one). */
    interface LoginViewModelFactory {
        fun createViewModel(): LoginViewModel

        /**
         * Delegates to createViewModel, so implementers only provide that one.
         */
        fun create(): LoginViewModel = createViewModel()
    }

    /** The password as cleaned; the field shows the same text. */
    private val password: String
        get() = currentState.passwordViewState.text

    // The subscriptions below are made here and released on destroy, so events that arrive before
    // this hook runs are not handled by this view model.
    override fun onCreateHook() {
        super.onCreateHook()
        // Hands the current time from systemWrapper to stopStartupMeasureUseCase.
        stopStartupMeasureUseCase.remove(systemWrapper.currentTimeMillis())
        viewModelScope.launch {
            // Example: a null or empty saved login leaves the username empty and focuses the
            // username field; "bob" pre-fills it and focuses the password field.
            val savedLogin = getLoginUseCase.observeState()
            updateState {
                it.copy(
                    username = savedLogin.orEmpty(),
                    focusStrategy = if (savedLogin.isNullOrEmpty()) {
                        LoginViewState.FocusTarget.Username
                    } else {
                        LoginViewState.FocusTarget.Password
                    },
                    biometricSwitchViewState = BiometricSwitchViewState(
                        displaySwitch = biometricManager.isAvailable(),
                        switchViewState = SwitchViewState(false),
                    ),
                )
            }
            // Stored credentials and an activated fingerprint: the prompt logs in.
            if (fingerprintManager.shouldProposeFingerprintOnBoarding()) {
                biometricManager.markAuthenticated()
            }
        }.trackDestroyJob()
        // A digest step to complete opens the digest screen in place of this one.
        viewModelScope.launch {
            // The digest flow is wrapped by LoginViewModelMappedFlow and collected by a collector
            // that receives this view model.
            LoginViewModelMappedFlow(observeDigestStateUseCase.digestFlow())
                .collect(LoginViewModelActionCollector(this@LoginViewModel))
        }.trackDestroyJob()
        // The login state machine has handled the new session: the screen closes. With a deeplink
        // parked for the login, the machine hands it over through the relay (DeeplinkLifecycle)
        // instead: it is dispatched and the screen closes.
        loggingInHandledUseCase.loginCompletable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLoggingInHandled() }
            .addDestroyDisposable()
        // Every emission of the relay runs onLoggingInHandled, which reads and clears the relay's
        // parked deeplink.
        deeplinkManager.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLoggingInHandled() }
            .addDestroyDisposable()
        // Statuses are moved to the main thread before onBiometricResult updates state or launches
        // logins.
        biometricManager.stateSnapshot
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBiometricResult)
            .addDestroyDisposable()
    }

    fun onAction(action: ScreenAction) {
        when (action) {
            is ScreenAction.OnUsernameChanged -> updateState {
                // Example: "  bob " is stored as "bob"; withLoginButton then recomputes the
                // enabled flag from the new fields.
                it.copy(username = action.username.trim()).withLoginButton()
            }

            is ScreenAction.OnPasswordChanged -> updateState {
                // The stored text is the cleaned password, and it is this text that login and
                // fingerprint enrolment later read.
                it.copy(
                    passwordViewState = it.passwordViewState.copy(text = cleanPasswordUseCase.clean(action.password))
                ).withLoginButton()
            }

            ScreenAction.OnTogglePasswordVisibility -> updateState {
                it.copy(
                    passwordViewState = it.passwordViewState.copy(
                        isPasswordVisible = !it.passwordViewState.isPasswordVisible
                    )
                )
            }

            is ScreenAction.OnBiometricSwitchChanged -> {
                // The choice goes to fingerprintManager first, then the switch shows it.
                fingerprintManager.setOnboardingRequired(action.checked)
                updateState {
                    it.copy(
                        biometricSwitchViewState = it.biometricSwitchViewState.copy(
                            switchViewState = it.biometricSwitchViewState.switchViewState.copy(checked = action.checked)
                        )
                    )
                }
            }

            ScreenAction.OnLoginClicked -> {
                analyticsManager.trackLoginCta()
                // Uses the username and cleaned password as the state holds them, not the raw
                // typed text.
                login(UserCredentials(currentState.username, password))
            }

            ScreenAction.OnRegisterClicked -> emitEffect(LoginAction.GoToRegister)
            ScreenAction.OnForgotPasswordClicked ->
                emitEffect(LoginAction.GoToForgotPassword(currentState.username.ifEmpty { null }))
        }
    }

    fun onModalAction(action: ModalAction) {
        // The pop-up is hidden before any action runs, so every button closes it.
        updateState { it.copy(modalViewState = Visibility.Gone) }
        when (action) {
            ModalAction.OnDismissModal -> Unit
            ModalAction.OnSendIcjeTestMail -> {
                analyticsManager.trackPopupCta(true)
                viewModelScope.launch {
                    // A failure is only reported; no pop-up follows.
                    sendIcjeTestUseCase(currentState.username).onErr { exceptionLogger.report(it) }
                }
            }
        }
    }

    /** Push content opened while the screen runs goes to the push SDK. */
    fun handlePushIntent(activity: Activity, intent: Intent) {
        pushManager.onNewIntent(activity, intent)
    }

    /** Used by the collectors of the digest flow. */
    internal fun sendEffect(effect: LoginAction) {
        emitEffect(effect)
    }

    // The fingerprint onboarding dialog: accepted, the enrolment prompt follows.
    override fun onSuccess() {
        emitEffect(LoginAction.ShowFingerprintEnrollment)
    }

    override fun onError() {
        fingerprintManager.onboardingHandled()
    }

    private fun login(credentials: UserCredentials) {
        // Disabling the button before launching prevents a second request while this one runs.
        updateState { it.copy(loginButtonLoading = true, loginButtonEnabled = false) }
        viewModelScope.launch {
            loginUseCase.login(credentials, deviceIdentifier.id)
                .onOk { event -> onLoginEvent(event) }
                .onErr { error ->
                    exceptionLogger.report(error)
                    showErrorModal(AnnotatedString(getText(LoginStrings.failedText)))
                }
            // Runs after the onOk or onErr handlers, which are suspending and awaited, so the
            // button stays loading until any pop-up is set; it is re-enabled only if both fields
            // are non-empty.
            updateState { it.copy(loginButtonLoading = false).withLoginButton() }
        }
    }

    private suspend fun onLoginEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.LoggedIn -> onLoginValidated(event.info)
            is DigestEvent.Failed -> onLoginRefused(event.info)
            is DigestEvent.Error -> showErrorModal(AnnotatedString(getText(LoginStrings.failedText)))
            // The login state machine goes on to its logged-out state, which shows the digest.
            is DigestEvent.DigestToValidate -> fingerprintManager.onboardingHandled()
            // A logout event needs no change on this screen.
            AuthenticationEvent.LoggedOut -> Unit
        }
    }

    private suspend fun onLoginValidated(info: LoginValidatedInfo) {
        // A restricted access only asks restrictedPopupManager for handling; the fingerprint check
        // below still runs.
        if (info.isRestrictedAccess) {
            restrictedPopupManager.requestHandling()
        }
        // Either the upgrade onboarding is marked shown and emitted, or onboarding is marked
        // handled; one of the two always happens after a validated login.
        if (fingerprintManager.shouldProposeFingerprintUpgradeOnBoarding()) {
            fingerprintManager.onboardingShown()
            emitEffect(LoginAction.ShowFingerprintOnboarding)
        } else {
            fingerprintManager.onboardingHandled()
        }
    }

    /**
     * A wrong password counts one more failed attempt and a blocked (self-excluded) account one
     * more blocked attempt; the pop-up then tells what the count means.
     */
    private suspend fun onLoginRefused(info: LoginFailedInfo) {
        when (info.reason) {
            LoginFailureReason.WRONG_LOGIN_PASSWORD -> {
                // Calls clear() on incrementFailedAttemptsCountUseCase, then builds the pop-up
                // text from the value getFailedAttemptsCountUseCase.getSession() returns.
                incrementFailedAttemptsCountUseCase.clear()
                showErrorModal(loginConverter.getStatusMessage(getFailedAttemptsCountUseCase.getSession()))
            }

            LoginFailureReason.ACCOUNT_BLOCKED -> {
                // Invoked as a function; the message is then built from refreshToken() and the
                // reactivation date.
                incrementSelfExcludedFailedAttemptsCountUseCase()
                showErrorModal(
                    loginConverter.buildStatusMessage(
                        getSelfExcludedFailedAttemptsCountUseCase.refreshToken(),
                        info.reactivationDate,
                    )
                )
            }

            // The ICJE pop-up is the only one whose button starts a request, the test mail.
            LoginFailureReason.AWAITING_ICJE_TEST -> showIcjeModal()
            // Every other reason shows the generic failure text.
            LoginFailureReason.PENDING_VALIDATION,
            LoginFailureReason.FAILED,
            LoginFailureReason.PENDING_GATHER_CONSENT,
            LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
            LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED,
            -> showErrorModal(AnnotatedString(getText(LoginStrings.failedText)))
        }
    }

    private fun onBiometricResult(status: BiometricAuthManager.BiometricStatus) {
        when (status) {
            // The fingerprint matched: log in with the stored credentials.
            BiometricAuthManager.BiometricStatus.AUTHENTICATED -> viewModelScope.launch {
                // When checkStatus returns null nothing happens; otherwise the stored credentials
                // take the same login path as typed ones, including the button's loading state.
                getStoredCredentialsUseCase.checkStatus()?.let { login(it) }
            }

            // Enrolled after the onboarding: the password of this login is kept for the next
            // fingerprint login.
            BiometricAuthManager.BiometricStatus.ENROLLED -> viewModelScope.launch {
                fingerprintManager.setFingerprintActivatedStatus()
                // Order: the fingerprint is marked active, the current password field text is
                // saved, and only then is onboarding marked handled.
                saveSecurePasswordUseCase.login(password)
                fingerprintManager.onboardingHandled()
            }

            BiometricAuthManager.BiometricStatus.CANCELLED_ENROLLMENT,
            BiometricAuthManager.BiometricStatus.LOCKOUT,
            -> fingerprintManager.onboardingHandled()

            // A cancelled prompt or a failed match leaves the screen as it is so the user can
            // retry or type.
            BiometricAuthManager.BiometricStatus.CANCELLED_AUTHENTICATION,
            BiometricAuthManager.BiometricStatus.FAILURE,
            -> Unit
        }
    }

    private fun onLoggingInHandled() {
        // The deeplink is cleared before being emitted, so a later call does not dispatch it
        // again.
        deeplinkManager.deeplink?.let {
            deeplinkManager.clear()
            emitEffect(LoginAction.DispatchDeeplink(it))
        }
        // Emitted after any DispatchDeeplink, so the deeplink effect comes first.
        emitEffect(LoginAction.Close)
    }

    // Only a close button is given; pressing it sends the modal state's default action.
    private fun showErrorModal(text: AnnotatedString) {
        showModal(
            LoginModalViewState(
                modalViewState = ModalContent.BasicContentModal(
                    title = getText(LoginStrings.errorTitle),
                    upButton = ModalButton.PrimaryModalButton(getText(LoginStrings.close)),
                ),
                contentText = text,
            )
        )
    }

    private fun showIcjeModal() {
        analyticsManager.trackPopupDisplayed()
        showModal(
            LoginModalViewState(
                modalViewState = ModalContent.BasicContentModal(
                    title = getText(LoginStrings.icjePopupTitle),
                    upButton = ModalButton.PrimaryModalButton(getText(LoginStrings.icjePopupSend)),
                ),
                contentText = AnnotatedString(getText(LoginStrings.icjePopupText)),
                upButtonAction = ModalAction.OnSendIcjeTestMail,
            )
        )
    }

    private fun showModal(modal: LoginModalViewState) {
        // Replaces any pop-up already shown; only one is visible at a time.
        updateState { it.copy(modalViewState = Visibility.Visible(modal)) }
    }

    // Example: username "bob", password "x" and no login running enable the button; an empty field
    // or a running login disables it.
    private fun LoginViewState.withLoginButton() =
        copy(loginButtonEnabled = !loginButtonLoading && username.isNotEmpty() && passwordViewState.text.isNotEmpty())
}
