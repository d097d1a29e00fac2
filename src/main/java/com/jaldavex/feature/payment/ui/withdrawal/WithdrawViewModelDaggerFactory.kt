/*
 * Builds WithdrawViewModel instances from thirteen stored Providers plus a SavedStateHandle
 * supplied on each call. create and the constructor only store the Providers. createViewModel
 * calls get on each Provider when it runs and passes the values, together with the handle, to
 * newInstance, which calls the view model constructor with named arguments.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.constants.AppBuildConstants
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import app.dialog.DebugLockManager
import javax.inject.Provider
import app.consent3.UserConsentStore
import localization.LanguageCodeRepository
import localization.SiteCodeRepository

/**
 * Holding Providers instead of resolved values means no dependency is resolved until
 * createViewModel is called.
 */
class WithdrawViewModelDaggerFactory(
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val getWithdrawalUrlUseCase: Provider<ObservePaymentAlerts>,
    private val lockManager: Provider<DebugLockManager>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
) {

    /**
     * get is called on every Provider each time this runs. Whether two view models end up sharing
     * a dependency therefore depends on how that Provider is bound. The handle is passed through
     * unchanged.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) =
        newInstance(
            appContext = appContext.get(),
            appBuildConstants = appBuildConstants.get(),
            apiConstants = apiConstants.get(),
            siteCodeRepository = siteCodeRepository.get(),
            languageCodeRepository = languageCodeRepository.get(),
            savedStateHandle = savedStateHandle,
            getWithdrawalUrlUseCase = getWithdrawalUrlUseCase.get(),
            lockManager = lockManager.get(),
            roxSessionHelper = roxSessionHelper.get(),
            getWebviewTokenUseCase = getWebviewTokenUseCase.get(),
            userConsents = userConsents.get(),
            cookieManagerWrapper = cookieManagerWrapper.get(),
            deviceIdentifier = deviceIdentifier.get(),
            isDarkModeWrapper = isDarkModeWrapper.get(),
        )

    companion object {
        // Passes the Providers by position in constructor order. Every parameter has a distinct
        // type, so putting two of them in the wrong order fails to compile rather than assigning
        // the wrong dependency.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            getWithdrawalUrlUseCase: Provider<ObservePaymentAlerts>,
            lockManager: Provider<DebugLockManager>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
        ): WithdrawViewModelDaggerFactory =
            WithdrawViewModelDaggerFactory(
                appContext,
                appBuildConstants,
                apiConstants,
                siteCodeRepository,
                languageCodeRepository,
                getWithdrawalUrlUseCase,
                lockManager,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper,
            )

        // Takes values that are already resolved rather than Providers. Unlike create, it is not
        // @JvmStatic, so Java callers have to reach it through Companion.
        fun newInstance(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            savedStateHandle: SavedStateHandle,
            getWithdrawalUrlUseCase: ObservePaymentAlerts,
            lockManager: DebugLockManager,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
        ): WithdrawViewModel =
            WithdrawViewModel(
                appContext = appContext,
                appBuildConstants = appBuildConstants,
                apiConstants = apiConstants,
                siteCodeRepository = siteCodeRepository,
                languageCodeRepository = languageCodeRepository,
                savedStateHandle = savedStateHandle,
                getWithdrawalUrlUseCase = getWithdrawalUrlUseCase,
                lockManager = lockManager,
                roxSessionHelper = roxSessionHelper,
                getWebviewTokenUseCase = getWebviewTokenUseCase,
                userConsents = userConsents,
                cookieManagerWrapper = cookieManagerWrapper,
                deviceIdentifier = deviceIdentifier,
                isDarkModeWrapper = isDarkModeWrapper,
            )
    }
}
