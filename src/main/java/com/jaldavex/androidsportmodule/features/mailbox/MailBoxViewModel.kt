package com.jaldavex.androidsportmodule.features.mailbox

import android.content.Context
import app.consent3.UserConsentStore
import app.notification.AppNotificationManager
import app.webview.cookie.CookieManagerProvider
import auth.session.LoginState
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

/**
 * The account mailbox: the site's mailbox page, opened with the user's web view token. Once the
 * page is on its way the messages count as seen, so the unread notification count drops to 0.
 */
class MailBoxViewModel(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    private val notificationManager: AppNotificationManager,
    private val urlHelper: WebViewUrlResolver,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    userConsents: List<String>,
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

    /** Builds MailBoxViewModel instances for the activity's saved-state factory. */
    interface Factory {
        fun createViewModel(): MailBoxViewModel
    }

    override fun fetchUrlSource(isDarkModeEnabled: Boolean): Single<String> {
        return getWebviewToken()
            .map { webviewToken: LoginState ->
                WebViewUrl.Builder()
                    .setUrl(url = urlHelper.resolvePath(MAILBOX_PATH))
                    .setDark(isDark = isDarkModeEnabled)
                    .setWebViewToken(webviewToken = webviewToken)
                    .setRoxSession(roxSession = roxSessionHelper.sessionInfo)
                    .build()
                    .url
            }
            .doOnSuccess { url ->
                setCookies(url)
                notificationManager.setCount(0)
            }
    }

    private companion object {
        /** The site path of the account mailbox, as the app links give it (account/mailbox). */
        const val MAILBOX_PATH = "account/mailbox"
    }
}
