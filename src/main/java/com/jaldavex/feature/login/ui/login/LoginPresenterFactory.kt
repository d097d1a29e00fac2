/*
 * Builds LoginViewModel instances from thirty dependency Providers that are passed along by
 * position. A caller first makes a factory through create, which only stores the providers. Each
 * get call then reads every provider once, casts each result to the type of its LoginViewModel
 * constructor slot, and hands the typed values to newInstance. newInstance passes them unchanged
 * to the LoginViewModel constructor. The only state is the immutable set of providers, so any
 * number of get calls can follow one create, and each returns a separate LoginViewModel built from
 * whatever the providers supply at that moment.
 */
package com.jaldavex.feature.login.ui.login

import analytics4.PopupAnalyticsTracker
import android.content.Context
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import balance.BalanceManager
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.CheckLoginStatusUseCase
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginDataUseCase
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginSessionUseCase
import com.jaldavex.feature.login.domain.usecase.login.SaveSecurePasswordUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.RefreshTokenUseCase
import com.jaldavex.feature.login.domain.usecase.StoredCredentialsLoginUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import deeplink.DeeplinkRelay
import device.DeviceIdentifier
import javax.inject.Provider
import error.logging.ErrorReporter
import app.login.metrics.LoginMetricsUseCase
import password.CleanPasswordUseCase
import app.platform.SystemWrapper
import push.PushManager
import app.usecase.RemoveSessionUseCase
import app.userstate.UserHandledStateStore

/**
 * Holds one untyped Provider per LoginViewModel constructor argument, in exactly that
 * constructor's order. Because every property is Provider<*>, the compiler cannot catch two of
 * them being swapped; a swap only shows up when get() runs and a cast fails. Adding, removing or
 * reordering a dependency means changing this constructor, create, get and newInstance together,
 * keeping the same position in all four.
 */
public class LoginPresenterFactory(
    private val appBuildMode: Provider<*>,
    private val appContext: Provider<*>,
    private val appEnvironment: Provider<*>,
    private val getLoginUseCase: Provider<*>,
    private val loggingInHandledUseCase: Provider<*>,
    private val appRegulation: Provider<*>,
    private val deviceIdentifier: Provider<*>,
    private val exceptionLogger: Provider<*>,
    private val analyticsManager: Provider<*>,
    private val balanceManager: Provider<*>,
    private val biometricManager: Provider<*>,
    private val deeplinkManager: Provider<*>,
    private val fingerprintManager: Provider<*>,
    private val pushManager: Provider<*>,
    private val restrictedPopupManager: Provider<*>,
    private val cleanPasswordUseCase: Provider<*>,
    private val getFailedAttemptsCountUseCase: Provider<*>,
    private val getFirstLoginStateUseCase: Provider<*>,
    private val getSelfExcludedFailedAttemptsCountUseCase: Provider<*>,
    private val getStoredCredentialsUseCase: Provider<*>,
    private val incrementFailedAttemptsCountUseCase: Provider<*>,
    private val incrementSelfExcludedFailedAttemptsCountUseCase: Provider<*>,
    private val loginUseCase: Provider<*>,
    private val observeDigestStateUseCase: Provider<*>,
    private val observeLoginValidatedInfoUseCase: Provider<*>,
    private val saveSecurePasswordUseCase: Provider<*>,
    private val sendIcjeTestUseCase: Provider<*>,
    private val loginConverter: Provider<*>,
    private val stopStartupMeasureUseCase: Provider<*>,
    private val systemWrapper: Provider<*>,
) {
    // Arguments are evaluated left to right, so providers are asked in declaration order; if one
    // cast fails with ClassCastException, the providers before it have already been called. Each
    // call asks every provider again and constructs a new LoginViewModel. Only the cast target,
    // not the property name, fixes the type a provider must supply: getFailedAttemptsCountUseCase,
    // for example, has to yield a GetLoginSessionUseCase.
    public fun `get`(): LoginViewModel = newInstance(
        appBuildMode.get() as AppBuildMode,
        appContext.get() as Context,
        appEnvironment.get() as AppEnvironment,
        getLoginUseCase.get() as ObserveLoginStateUseCase,
        loggingInHandledUseCase.get() as CompletableLoginUseCase,
        appRegulation.get() as AppRegulation,
        deviceIdentifier.get() as DeviceIdentifier,
        exceptionLogger.get() as ErrorReporter,
        analyticsManager.get() as PopupAnalyticsTracker,
        balanceManager.get() as BalanceManager,
        biometricManager.get() as BiometricAuthManager,
        deeplinkManager.get() as DeeplinkRelay,
        fingerprintManager.get() as FingerprintUseCase,
        pushManager.get() as PushManager,
        restrictedPopupManager.get() as UserHandledStateStore,
        cleanPasswordUseCase.get() as CleanPasswordUseCase,
        getFailedAttemptsCountUseCase.get() as GetLoginSessionUseCase,
        getFirstLoginStateUseCase.get() as LoginMetricsUseCase,
        getSelfExcludedFailedAttemptsCountUseCase.get() as RefreshTokenUseCase,
        getStoredCredentialsUseCase.get() as CheckLoginStatusUseCase,
        incrementFailedAttemptsCountUseCase.get() as ClearLoginDataUseCase,
        incrementSelfExcludedFailedAttemptsCountUseCase.get() as ClearLoginUseCase,
        loginUseCase.get() as LoginWithCredentialsUseCase,
        observeDigestStateUseCase.get() as DigestFlowUseCase,
        observeLoginValidatedInfoUseCase.get() as ObserveLoginValidatedInfoUseCase,
        saveSecurePasswordUseCase.get() as SaveSecurePasswordUseCase,
        sendIcjeTestUseCase.get() as StoredCredentialsLoginUseCase,
        loginConverter.get() as LoginMessageFormatter,
        stopStartupMeasureUseCase.get() as RemoveSessionUseCase,
        systemWrapper.get() as SystemWrapper,
    )

    // Both entry points sit in the companion, so callers need no factory instance to reach them.
    // Only create carries @JvmStatic, so Java code calls LoginPresenterFactory.create(...)
    // directly. newInstance has no such annotation, so Java reaches it as
    // LoginPresenterFactory.Companion.newInstance(...), while Kotlin callers write
    // LoginPresenterFactory.newInstance(...) for both.
    public companion object {
        // create only forwards its thirty providers, by position, to the primary constructor and
        // returns a new factory on every call. No provider is called here and nothing is cast. A
        // provider that yields the wrong type, or one placed in the wrong slot, is therefore
        // accepted silently and fails only later, when get reaches its cast. Its parameter list
        // must match the constructor one for one. For example, passing systemWrapper first would
        // store it as appBuildMode, and the first get would then fail casting it to AppBuildMode.
        @JvmStatic
        public fun create(
            appBuildMode: Provider<*>,
            appContext: Provider<*>,
            appEnvironment: Provider<*>,
            getLoginUseCase: Provider<*>,
            loggingInHandledUseCase: Provider<*>,
            appRegulation: Provider<*>,
            deviceIdentifier: Provider<*>,
            exceptionLogger: Provider<*>,
            analyticsManager: Provider<*>,
            balanceManager: Provider<*>,
            biometricManager: Provider<*>,
            deeplinkManager: Provider<*>,
            fingerprintManager: Provider<*>,
            pushManager: Provider<*>,
            restrictedPopupManager: Provider<*>,
            cleanPasswordUseCase: Provider<*>,
            getFailedAttemptsCountUseCase: Provider<*>,
            getFirstLoginStateUseCase: Provider<*>,
            getSelfExcludedFailedAttemptsCountUseCase: Provider<*>,
            getStoredCredentialsUseCase: Provider<*>,
            incrementFailedAttemptsCountUseCase: Provider<*>,
            incrementSelfExcludedFailedAttemptsCountUseCase: Provider<*>,
            loginUseCase: Provider<*>,
            observeDigestStateUseCase: Provider<*>,
            observeLoginValidatedInfoUseCase: Provider<*>,
            saveSecurePasswordUseCase: Provider<*>,
            sendIcjeTestUseCase: Provider<*>,
            loginConverter: Provider<*>,
            stopStartupMeasureUseCase: Provider<*>,
            systemWrapper: Provider<*>,
        ): LoginPresenterFactory = LoginPresenterFactory(appBuildMode,
            appContext,
            appEnvironment,
            getLoginUseCase,
            loggingInHandledUseCase,
            appRegulation,
            deviceIdentifier,
            exceptionLogger,
            analyticsManager,
            balanceManager,
            biometricManager,
            deeplinkManager,
            fingerprintManager,
            pushManager,
            restrictedPopupManager,
            cleanPasswordUseCase,
            getFailedAttemptsCountUseCase,
            getFirstLoginStateUseCase,
            getSelfExcludedFailedAttemptsCountUseCase,
            getStoredCredentialsUseCase,
            incrementFailedAttemptsCountUseCase,
            incrementSelfExcludedFailedAttemptsCountUseCase,
            loginUseCase,
            observeDigestStateUseCase,
            observeLoginValidatedInfoUseCase,
            saveSecurePasswordUseCase,
            sendIcjeTestUseCase,
            loginConverter,
            stopStartupMeasureUseCase,
            systemWrapper)

        // This is the typed path that get ends in, and callers that already hold the dependencies
        // can use it directly, skipping the providers and casts. All thirty parameter types are
        // distinct, so passing two of them in the wrong order fails to compile. Values go to
        // LoginViewModel strictly by position. For example, the seventeenth,
        // getFailedAttemptsCountUseCase, is a GetLoginSessionUseCase and fills the constructor's
        // seventeenth slot. Because the parameters are non-null, a provider that returns null in
        // get throws at its cast, before this function is entered.
        public fun newInstance(
            appBuildMode: AppBuildMode,
            appContext: Context,
            appEnvironment: AppEnvironment,
            getLoginUseCase: ObserveLoginStateUseCase,
            loggingInHandledUseCase: CompletableLoginUseCase,
            appRegulation: AppRegulation,
            deviceIdentifier: DeviceIdentifier,
            exceptionLogger: ErrorReporter,
            analyticsManager: PopupAnalyticsTracker,
            balanceManager: BalanceManager,
            biometricManager: BiometricAuthManager,
            deeplinkManager: DeeplinkRelay,
            fingerprintManager: FingerprintUseCase,
            pushManager: PushManager,
            restrictedPopupManager: UserHandledStateStore,
            cleanPasswordUseCase: CleanPasswordUseCase,
            getFailedAttemptsCountUseCase: GetLoginSessionUseCase,
            getFirstLoginStateUseCase: LoginMetricsUseCase,
            getSelfExcludedFailedAttemptsCountUseCase: RefreshTokenUseCase,
            getStoredCredentialsUseCase: CheckLoginStatusUseCase,
            incrementFailedAttemptsCountUseCase: ClearLoginDataUseCase,
            incrementSelfExcludedFailedAttemptsCountUseCase: ClearLoginUseCase,
            loginUseCase: LoginWithCredentialsUseCase,
            observeDigestStateUseCase: DigestFlowUseCase,
            observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
            saveSecurePasswordUseCase: SaveSecurePasswordUseCase,
            sendIcjeTestUseCase: StoredCredentialsLoginUseCase,
            loginConverter: LoginMessageFormatter,
            stopStartupMeasureUseCase: RemoveSessionUseCase,
            systemWrapper: SystemWrapper,
        ): LoginViewModel = LoginViewModel(appBuildMode,
            appContext,
            appEnvironment,
            getLoginUseCase,
            loggingInHandledUseCase,
            appRegulation,
            deviceIdentifier,
            exceptionLogger,
            analyticsManager,
            balanceManager,
            biometricManager,
            deeplinkManager,
            fingerprintManager,
            pushManager,
            restrictedPopupManager,
            cleanPasswordUseCase,
            getFailedAttemptsCountUseCase,
            getFirstLoginStateUseCase,
            getSelfExcludedFailedAttemptsCountUseCase,
            getStoredCredentialsUseCase,
            incrementFailedAttemptsCountUseCase,
            incrementSelfExcludedFailedAttemptsCountUseCase,
            loginUseCase,
            observeDigestStateUseCase,
            observeLoginValidatedInfoUseCase,
            saveSecurePasswordUseCase,
            sendIcjeTestUseCase,
            loginConverter,
            stopStartupMeasureUseCase,
            systemWrapper)
    }
}
