/*
 * Builds the chatbot page URL for a web view model: once a web view token arrives, it combines the
 * resolved chatbot route, the dark mode flag, the token and the session info into one URL. Most
 * constructor arguments go straight to BaseWebViewModel; the consent store, URL resolver and route
 * are kept here for URL building. Cookies are set for the URL after it is built.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import android.content.Context
import config.ApiConstants
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import io.reactivex.Single
import app.consent3.UserConsentStore
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class ChatbotWebViewLoader (
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<@JvmSuppressWildcards String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
    private val roxSessionHelper: UserConsentStore,
    private val urlHelper: WebViewUrlResolver,
    private val url: ChatbotRoute,
    isDarkModeWrapper: DarkThemeProvider,
) : BaseWebViewModel(
    appBuildConstants,
    apiConstants,
    appContext,
    deviceIdentifier,
    cookieManagerWrapper,
    languageCodeRepository,
    siteCodeRepository,
    getWebviewTokenUseCase,
    userConsents,
    isDarkModeWrapper
) {
    /**
     * If the token Single fails, no URL is emitted and no cookies are set, since map and
     * doOnSuccess run only on success.
     */
    override fun fetchUrlSource(isDarkMode: Boolean): Single<String> {
        return getWebviewToken().map { webviewToken ->
            WebViewUrl.Builder()
                .setUrl(urlHelper.resolvePath(url.url))
                .setDark(isDarkMode)
                .setWebViewToken(webviewToken)
                .setRoxSession(roxSessionHelper.sessionInfo)
                .build()
                .url
        }
            .doOnSuccess {
                setCookies(it)
            }
    }

    /**
     * Lets callers get a new loader without supplying its dependencies.
     */
    interface ChatbotWebViewLoaderComponent {
        fun create(): ChatbotWebViewLoader
    }
}
