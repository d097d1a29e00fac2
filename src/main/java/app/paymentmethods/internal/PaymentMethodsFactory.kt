/*
 * Builds a PaymentMethodsViewModel from twelve injected dependencies, each held as a javax.inject
 * Provider. buildPaymentMethods resolves every provider with get() and hands the plain values to
 * the companion build, which passes them by position to the view model constructor. create only
 * wraps the constructor, so callers can either go through a factory instance or call build
 * directly with values they have already resolved. Nothing is kept between calls apart from the
 * providers themselves.
 */
package app.paymentmethods.internal

import android.content.Context
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import javax.inject.Provider
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrlResolver

/**
 * Each field is a Provider rather than a value, so nothing is resolved when the factory is
 * constructed; resolution waits until buildPaymentMethods runs.
 */
internal class PaymentMethodsFactory(
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val urlHelper: Provider<WebViewUrlResolver>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
) {
    /**
     * Every call resolves all twelve providers again and constructs a new PaymentMethodsViewModel,
     * so two calls yield two distinct view models; whether the dependencies inside them are shared
     * depends on how each provider is bound. If any get() throws, no view model is built.
     */
    fun buildPaymentMethods(): PaymentMethodsViewModel =
        build(
            appContext.get(), appBuildConstants.get(), apiConstants.get(),
            siteCodeRepository.get(), languageCodeRepository.get(), urlHelper.get(),
            roxSessionHelper.get(), getWebviewTokenUseCase.get(), userConsents.get(),
            cookieManagerWrapper.get(), deviceIdentifier.get(), isDarkModeWrapper.get(),
        )

    /**
     * These functions need no instance, so wiring code can call them statically.
     */
    companion object {
        // @JvmStatic lets Java callers reach create as a static method directly, not only through
        // the Companion object.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            urlHelper: Provider<WebViewUrlResolver>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
        ): PaymentMethodsFactory = PaymentMethodsFactory(
            appContext, appBuildConstants, apiConstants, siteCodeRepository,
            languageCodeRepository, urlHelper, roxSessionHelper, getWebviewTokenUseCase,
            userConsents, cookieManagerWrapper, deviceIdentifier, isDarkModeWrapper,
        )

        // Keep the twelve parameters in the same order in the constructor, in create, in
        // buildPaymentMethods and in this call, because they are passed by position. userConsents
        // is typed List<String>, and an empty list is
        // forwarded unchanged.
        fun build(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            urlHelper: WebViewUrlResolver,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
        ): PaymentMethodsViewModel = PaymentMethodsViewModel(
            appContext, appBuildConstants, apiConstants, siteCodeRepository,
            languageCodeRepository, urlHelper, roxSessionHelper, getWebviewTokenUseCase,
            userConsents, cookieManagerWrapper, deviceIdentifier, isDarkModeWrapper,
        )
    }
}
