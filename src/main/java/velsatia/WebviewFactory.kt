/*
 * Builds TransactionsViewModel instances from twelve injected dependencies. The class holds a
 * Provider for each; createWebview resolves them all and passes the values to createResolved,
 * which calls the view model constructor. The static create only wraps the providers, so nothing
 * is resolved until createWebview runs. Each createWebview call yields a new view model.
 */
package velsatia

import android.content.Context
import build.constants.AppBuildConstants
import com.jaldavex.androidsportmodule.features.transactions.TransactionsViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Provider
import webview3.WebViewUrlResolver

/**
 * Keeps only Providers, so dependency lookup is deferred to each createWebview call rather than
 * done at construction.
 */
class WebviewFactory(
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
    private val isDarkModeWrapper: Provider<DarkThemeProvider>
) {
    /**
     * Calls get() on every provider on each call, in parameter order, so the view model receives
     * whatever each provider returns at that moment.
     */
    fun createWebview(): TransactionsViewModel {
        return WebviewFactory.createResolved(
            appContext.get(),
            appBuildConstants.get(),
            apiConstants.get(),
            siteCodeRepository.get(),
            languageCodeRepository.get(),
            urlHelper.get(),
            roxSessionHelper.get(),
            getWebviewTokenUseCase.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            isDarkModeWrapper.get()
        )
    }

    companion object {
        /**
         * Exposed as a Java static so Java callers can build the factory without the companion
         * instance; it only forwards the providers to the constructor.
         */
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
            isDarkModeWrapper: Provider<DarkThemeProvider>
        ): WebviewFactory {
            // Argument order mirrors the constructor's parameter list; reordering parameters there
            // means reordering these too.
            return WebviewFactory(
                appContext,
                appBuildConstants,
                apiConstants,
                siteCodeRepository,
                languageCodeRepository,
                urlHelper,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper
            )
        }

        /**
         * Builds the view model directly from already-resolved values, usable without any
         * Provider; createWebview delegates here.
         */
        fun createResolved(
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
            isDarkModeWrapper: DarkThemeProvider
        ): TransactionsViewModel {
            // Arguments are positional, so their order must match the TransactionsViewModel
            // constructor parameter by parameter.
            return TransactionsViewModel(
                appContext,
                appBuildConstants,
                apiConstants,
                siteCodeRepository,
                languageCodeRepository,
                urlHelper,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper
            )
        }
    }
}
