package com.jaldavex.androidsportmodule.features.transactions

import android.content.Context
import config.ApiConstants
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.consent3.UserConsentStore
import auth.session.LoginState
import webview3.SectionType
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class TransactionsViewModel(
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
  isDarkModeWrapper,
) {

  /**
   * Builds TransactionsViewModel instances for the activity's saved-state factory.
   */
  interface Factory {
    fun createViewModel(): TransactionsViewModel
  }

  /**
   * The token is fetched first. The URL then combines the transactions section, the dark-mode
   * flag, that token and the consent store's session info. On success the URL's cookies are set and
   * the URL is emitted for loading. If the token fails, nothing is loaded and the error goes on to the subscriber.
   */
  override fun fetchUrlSource(isDarkModeEnabled: Boolean): Single<String> {
    return getWebviewToken()
      .map { webviewToken: LoginState ->
        WebViewUrl.Builder()
          .setUrl(url = urlHelper.resolve(webViewUrl = SectionType.TRANSACTIONS))
          .setDark(isDark = isDarkModeEnabled)
          .setWebViewToken(webviewToken = webviewToken)
          .setRoxSession(roxSession = roxSessionHelper.sessionInfo)
          .build()
          .url
      }
      .doOnSuccess { url -> setCookies(url) }
  }
}
