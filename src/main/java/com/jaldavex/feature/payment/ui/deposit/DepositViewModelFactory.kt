/*
 * Builds a DepositWebViewModel for a given SavedStateHandle from sixteen javax.inject Providers
 * captured at construction. The providers are not resolved when the factory is made. Each call to
 * the instance create(savedStateHandle) calls get() on every provider and passes the results, plus
 * the handle, to createViewModel. That method forwards them by position to the DepositWebViewModel
 * constructor. The static create builds the factory from the same providers in the same order.
 * When a dependency is added or moved, the constructor, both create methods and createViewModel
 * must change together so their parameter lists stay aligned.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.jaldavex.feature.payment.domain.usecase.ObservePaymentMethods
import com.jaldavex.feature.payment.domain.usecase.SetPaymentFlag

import app.analytics.deposit.DepositAnalytics
import build.constants.AppBuildConstants
import config.ApiConstants
import app.format.CurrencyManager
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import app.dialog.DebugLockManager
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import device.DeviceIdentifier

import localization.LanguageCodeRepository
import localization.SiteCodeRepository

import javax.inject.Provider

/**
 * Holds the providers needed to build a [DepositWebViewModel] for a given [SavedStateHandle].
 */
class DepositViewModelFactory(
    private val appContext: Provider<Context>,
    private val getDepositUrlUseCase: Provider<ObservePaymentMethods>,
    private val analyticsManager: Provider<DepositAnalytics>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val currencyManager: Provider<CurrencyManager>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val lockManager: Provider<DebugLockManager>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
    private val storeDepositResultUseCase: Provider<SetPaymentFlag>
) {

    /**
     * The companion holds two static entry points: one wraps Providers into a factory, and the
     * other builds the view model from values that are already resolved.
     */
    companion object {

        /**
         * This only wraps the providers and resolves none of them, so building the factory is
         * cheap. A provider that fails to supply its value surfaces only later, when a view model
         * is created.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getDepositUrlUseCase: Provider<ObservePaymentMethods>,
            analyticsManager: Provider<DepositAnalytics>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            currencyManager: Provider<CurrencyManager>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            lockManager: Provider<DebugLockManager>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
            storeDepositResultUseCase: Provider<SetPaymentFlag>,
        ): DepositViewModelFactory = DepositViewModelFactory(
            appContext,
            getDepositUrlUseCase,
            analyticsManager,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            currencyManager,
            roxSessionHelper,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            lockManager,
            isDarkModeWrapper,
            storeDepositResultUseCase,
        )

        fun createViewModel(
            appContext: Context,
            getDepositUrlUseCase: ObservePaymentMethods,
            analyticsManager: DepositAnalytics,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            currencyManager: CurrencyManager,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            lockManager: DebugLockManager,
            isDarkModeWrapper: DarkThemeProvider,
            storeDepositResultUseCase: SetPaymentFlag,
            savedStateHandle: SavedStateHandle,
        ): DepositWebViewModel = DepositWebViewModel(
            appContext,
            getDepositUrlUseCase,
            analyticsManager,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            currencyManager,
            roxSessionHelper,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            lockManager,
            isDarkModeWrapper,
            storeDepositResultUseCase,
            savedStateHandle,
        )
    }

    /**
     * Every call resolves each provider again. Whether two view models share a dependency
     * therefore depends on how that Provider is bound. A provider bound to a single instance
     * returns the same object both times, while an unscoped one can return a new object on each
     * call.
     */
    fun create(savedStateHandle: SavedStateHandle): DepositWebViewModel {
        // Kotlin evaluates these arguments left to right. If any get() throws, the remaining
        // providers are not queried and no view model is returned. The savedStateHandle is passed
        // through unchanged as the last argument.
        return createViewModel(
            appContext.get(),
            getDepositUrlUseCase.get(),
            analyticsManager.get(),
            appBuildConstants.get(),
            apiConstants.get(),
            siteCodeRepository.get(),
            languageCodeRepository.get(),
            currencyManager.get(),
            roxSessionHelper.get(),
            getWebviewTokenUseCase.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            lockManager.get(),
            isDarkModeWrapper.get(),
            storeDepositResultUseCase.get(),
            savedStateHandle,
        )
    }
}
