package com.jaldavex.androidsportmodule.features.paymentmethods

import android.content.Context
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkModeWrapper
import config.ApiConstants
import cookie.CookieManagerWrapper
import device.DeviceIdentifier
import io.reactivex.Single
import javax.inject.Inject
import locale.LanguageCodeRepository
import locale.SiteCodeRepository
import rox.RoxSessionHelper
import viewmodel.ViewModelFactory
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
    private val roxSessionHelper: RoxSessionHelper,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<Any>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier,
    isDarkModeWrapper: DarkModeWrapper,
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
    interface Factory : ViewModelFactory<PaymentMethodsViewModel>

    /**
     * The token is fetched before the URL is built from the section, dark flag, token and session
     * info. Cookies are set from the resulting URL only on success, so a failed token fetch sets
     * none.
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
                webViewUrl.url
            }
            .doOnSuccess { setCookies(it) }
    }

}
