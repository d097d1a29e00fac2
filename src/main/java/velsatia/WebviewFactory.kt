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
import locale.LanguageCodeRepository
import locale.SiteCodeRepository
import vq0.a_2
import webview3.WebViewUrlResolver

/**
 * Holds providers, not instances; nothing is resolved until createWebview runs, so each call can
 * see fresh values.
 */
class WebviewFactory(
    private val appContext: a_2<Context>,
    private val appBuildConstants: a_2<AppBuildConstants>,
    private val apiConstants: a_2<ApiConstants>,
    private val siteCodeRepository: a_2<SiteCodeRepository>,
    private val languageCodeRepository: a_2<LanguageCodeRepository>,
    private val urlHelper: a_2<WebViewUrlResolver>,
    private val roxSessionHelper: a_2<UserConsentStore>,
    private val getWebviewTokenUseCase: a_2<WebViewAuthTokensUseCase>,
    private val userConsents: a_2<List<PersonalizationConsent>>,
    private val cookieManagerWrapper: a_2<CookieManagerProvider>,
    private val deviceIdentifier: a_2<DeviceIdentifier>,
    private val isDarkModeWrapper: a_2<DarkThemeProvider>
) {
    /**
     * Returns a new TransactionsViewModel on every call, and calls get() once on each provider.
     */
    fun createWebview(): TransactionsViewModel {
        // Arguments are positional and must keep createResolved's parameter order.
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
         * Lets Java callers write WebviewFactory.create without going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            appBuildConstants: a_2<AppBuildConstants>,
            apiConstants: a_2<ApiConstants>,
            siteCodeRepository: a_2<SiteCodeRepository>,
            languageCodeRepository: a_2<LanguageCodeRepository>,
            urlHelper: a_2<WebViewUrlResolver>,
            roxSessionHelper: a_2<UserConsentStore>,
            getWebviewTokenUseCase: a_2<WebViewAuthTokensUseCase>,
            userConsents: a_2<List<PersonalizationConsent>>,
            cookieManagerWrapper: a_2<CookieManagerProvider>,
            deviceIdentifier: a_2<DeviceIdentifier>,
            isDarkModeWrapper: a_2<DarkThemeProvider>
        ): WebviewFactory {
            // Only wraps the providers; no get() is called here, so building the factory resolves
            // no dependency.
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
         * For callers that already hold resolved instances; it skips the providers completely.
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
            userConsents: List<PersonalizationConsent>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider
        ): TransactionsViewModel {
            // Passes every argument on unchanged, in the order the TransactionsViewModel
            // constructor takes them.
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
