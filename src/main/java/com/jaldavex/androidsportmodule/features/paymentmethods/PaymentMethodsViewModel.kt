/*
 * Provides the URL of the payment methods web page. The shared web view setup is delegated to
 * BaseWebViewModel, which receives most of the constructor's dependencies. fetchUrlSource chains a
 * token request into URL building and then sets cookies for the result. The nested Factory
 * interface lets the activity obtain an instance without supplying these dependencies.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

import android.content.Context
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import io.reactivex.Single
import javax.inject.Inject
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.consent3.UserConsentStore
import webview3.SectionType
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class PaymentMethodsViewModel @Inject constructor(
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
) :
    BaseWebViewModel(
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
    interface Factory {
        fun createViewModel(): PaymentMethodsViewModel
    }

    /**
     * Nothing runs until the Single is subscribed. If getting the token fails, the error passes
     * through and neither the URL nor the cookies are produced.
     */
    override fun fetchUrlSource(isDark: Boolean): Single<String> {
        return getWebviewToken()
            .map { webviewToken ->
                val webViewUrl = WebViewUrl.Builder()
                    .setUrl(urlHelper.resolve(SectionType.PAYMENTMETHODS))
                    .setDark(isDark)
                    .setWebViewToken(webviewToken)
                    .setRoxSession(roxSessionHelper.sessionInfo)
                    .build()
                // Only the built URL string is emitted. doOnSuccess hands that same string to
                // setCookies before subscribers receive it.
                webViewUrl.url
            }
            .doOnSuccess { setCookies(it) }
    }

}
