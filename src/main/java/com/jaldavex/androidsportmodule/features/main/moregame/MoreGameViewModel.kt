/*
 * Supplies the more-games page to the shared web view model. Most dependencies are forwarded to
 * BaseWebViewModel, while the analytics tracker, URL resolver, base path and consent store are
 * kept here. On resume it records an open-screen event. When the base class asks for a URL source,
 * it turns the web-view token into a full URL and sets cookies for it.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import android.content.Context
import analytics7.AnalyticsScreen
import analytics7.AnalyticsTracker
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class MoreGameViewModel(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    analyticsManager: AnalyticsTracker,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    urlHelper: WebViewUrlResolver,
    baseUrlMoreGames: String,
    roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    userConsents: List<@JvmSuppressWildcards String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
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
    isDarkModeWrapper,
) {

    /**
     * The constructor arguments are plain parameters, so these copies are what the overridden
     * methods below can reach.
     */
    private val analyticsManager = analyticsManager
    private val urlHelper = urlHelper
    private val baseUrlMoreGames = baseUrlMoreGames
    private val roxSessionHelper = roxSessionHelper
    private val userConsents = userConsents

    override fun onResumeHook() {
        analyticsManager.trackOpenScreenAndSubUniverse(
            UNIVERSE_OTHERS_EVENT,
            AnalyticsScreen.SPORT,
        )
    }

    /**
     * For each emitted token, resolves baseUrlMoreGames, adds the dark-mode flag, the token and
     * the consent store's session info, and keeps only the built url string. setCookies receives
     * that string only once the chain succeeds, so a failed token fetch sets no cookies.
     */
    override fun fetchUrlSource(darkMode: Boolean) = getWebviewToken()
        .map { webviewToken ->
            WebViewUrl
                .Builder()
                .setUrl(urlHelper.resolvePath(baseUrlMoreGames))
                .setDark(darkMode)
                .setWebViewToken(webviewToken)
                .setRoxSession(roxSessionHelper.sessionInfo)
                .build()
                .url
        }
        .doOnSuccess(::setCookies)

    companion object {

        private const val UNIVERSE_OTHERS_EVENT = "OurUniverses"
    }

    interface Factory {
        fun create(): MoreGameViewModel
    }
}
