/*
 * Produces the URL the limits page loads. It fetches a webview token and combines it with the dark
 * mode flag and the consent store's session info in a WebViewUrl, then sets cookies for the
 * result. All constructor dependencies except the URL resolver and the consent store go straight
 * to BaseWebViewModel. Instances come from the assisted factory, which takes no runtime arguments.
 */
package com.jaldavex.androidsportmodule.features.garririo.limits

import android.content.Context
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import auth.session.LoginState
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.SectionType
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class LimitsViewModel @AssistedInject constructor(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    private val urlHelper: WebViewUrlResolver,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<String>,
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
    isDarkModeWrapper
) {
    /**
     * Emits the built URL string. setCookies runs only on success, so a failed token fetch sets no
     * cookies here and reaches the subscriber as the Single's error.
     */
    override fun fetchUrlSource(isDarkModeEnabled: Boolean): Single<String> =
        getWebviewToken()
            .map { webviewToken -> buildUrl(isDarkModeEnabled, webviewToken) }
            .doOnSuccess { setCookies(it) }

    /**
     * The target is always the RESPONSIBLE_GAMING_LIMITS section resolved by urlHelper. The
     * builder's url property is the string returned.
     */
    private fun buildUrl(
        isDarkModeEnabled: Boolean,
        webViewToken: LoginState,
    ) = WebViewUrl.Builder()
        .setUrl(urlHelper.resolve(SectionType.RESPONSIBLE_GAMING_LIMITS))
        .setDark(isDarkModeEnabled)
        .setWebViewToken(webViewToken)
        .setRoxSession(roxSessionHelper.sessionInfo)
        .build()
        .url

    @AssistedFactory
    interface LimitsViewModelFactory {
        fun createViewModel(): LimitsViewModel
    }
}
