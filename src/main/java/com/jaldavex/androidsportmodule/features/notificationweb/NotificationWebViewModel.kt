package com.jaldavex.androidsportmodule.features.notificationweb

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.SectionType
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

/**
 * The notification web view model.
 *
 * @property savedStateHandle the saved state handle
 * @property appContext the application context
 * @property siteCodeRepository the Site Code Repository
 * @property languageCodeRepository the Language Code Repository
 * @property appBuildConstants the application build constants
 * @property apiConstants the Api constants
 * @property urlHelper the webview url helper
 * @property isDarkModeWrapper the is dark mode wrapper
 * @property deviceIdentifier the device identifier
 * @property roxSessionHelper the rox session helper
 * @property cookieManagerWrapper the cookie manager wrapper
 * @property getWebviewTokenUseCase the get Webview Token Use Case
 * @property userConsents the user consents
 */
class NotificationWebViewModel(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    savedStateHandle: SavedStateHandle,
    private val urlHelper: WebViewUrlResolver,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
    isDarkModeWrapper: DarkThemeProvider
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
    /** The URL to be opened. */
    private val url: String? = savedStateHandle["url"]
    /** Url Suffix used when no URL is given. */
    private val urlSuffix: SectionType? = savedStateHandle["urlSuffix"]
    /** Id of the content for the specific url Content type */
    private val contentId: Long? = savedStateHandle["contentId"]

    /**
     * Fetches the URL source for webview.
     *
     * @param dark whether it should open in dark mode
     * @return the single with the url source.
     */
    override fun fetchUrlSource(dark: Boolean): Single<String> =
        Single.just(
            url ?: if (urlSuffix != null && contentId != null)
                String.format(urlHelper.resolve(urlSuffix), contentId)
            else urlHelper.resolvePath("")
        )
            .flatMap { url ->
                getWebviewToken().map { token ->
                    WebViewUrl.Builder()
                        .setUrl(url)
                        .setDark(dark)
                        .setWebViewToken(token)
                        .setRoxSession(roxSessionHelper.sessionInfo)
                        .build()
                        .url
                }
            }
            .doOnSuccess { setCookies(it) }

    /**
     * The companion object for the NotificationWebViewModel
     */
    companion object {
        /**
         * Arguments for the view model.
         *
         * @param url the URL to be opened
         * @param urlSuffix the section type
         * @param contentId Id of the content for the specific url Content type
         * @return the arguments for the view model.
         */
        fun toArgsMap(url: String?, urlSuffix: SectionType?, contentId: Long?): Map<String, Any?> =
            mapOf("urlSuffix" to urlSuffix, "url" to url, "contentId" to contentId)
    }

    /** The view model factory. */
    interface ViewModelFactory {
        fun createViewModel(savedStateHandle: SavedStateHandle): NotificationWebViewModel
    }
}
