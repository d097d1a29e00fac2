/*
 * Drives a general web page from navigation arguments. buildArgs packs them under four keys, and
 * the constructor reads them back from the SavedStateHandle. fetchUrlSource resolves urlSuffix or
 * falls back to the raw url, then adds the token, dark mode and consent session and sets cookies.
 * Whether urlSuffix equals the FAQ section path decides between close and back buttons and feeds
 * isFaqUrl.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import auth.session.LoginState
import build.constants.AppBuildConstants
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.SectionType
import webview3.WebUrl
import webview3.WebViewUrl
import webview3.WebViewUrlResolver

class WebPageViewModel @AssistedInject constructor(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    private val urlHelper: WebViewUrlResolver,
    @Assisted savedStateHandle: SavedStateHandle,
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

    companion object WebPageArgs {
        /**
         * These keys must match the savedStateHandle.get calls below. A null webUrl stores a null
         * urlSuffix, which makes fetchUrlSource use the raw url.
         */
        fun buildArgs(
            webUrl: WebUrl?,
            urlLinks: String?,
            displayHeader: Boolean,
            toolbarTitle: String?
        ) = mapOf(
            "urlSuffix" to webUrl?.url,
            "url" to urlLinks,
            "displayHeader" to displayHeader,
            "headerTitle" to toolbarTitle
        )
    }

    private val urlSuffix = savedStateHandle.get<String>("urlSuffix")
    private val url = savedStateHandle.get<String>("url")
    /**
     * displayHeader must be present, because the non-null assertion throws when the key is absent.
     * The other three values may be missing.
     */
    private val displayHeader = savedStateHandle.get<Boolean>("displayHeader")!!
    private val headerTitle = savedStateHandle.get<String>("headerTitle").orEmpty()

    /**
     * When displayHeader is false, all three items are GONE. The icon depends only on the FAQ
     * check. For example, an FAQ suffix with displayHeader true gives CLOSE with balance enabled,
     * user selected and evtaVio disabled.
     */
    fun getToolbarConfig(): JaldavexToolbarConfiguration {
        val isFaqPage = isFaqPage()
        return JaldavexToolbarConfiguration(
            level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
            icon = if (isFaqPage) JaldavexToolbarConfiguration.ToolbarIcon.CLOSE else JaldavexToolbarConfiguration.ToolbarIcon.BACK,
            balanceState = if (displayHeader) JaldavexToolbarConfiguration.ToolbarItemState.ENABLED else JaldavexToolbarConfiguration.ToolbarItemState.GONE,
            userState = if (displayHeader) JaldavexToolbarConfiguration.ToolbarItemState.SELECTED else JaldavexToolbarConfiguration.ToolbarItemState.GONE,
            evtaVioState = if (displayHeader) JaldavexToolbarConfiguration.ToolbarItemState.DISABLED else JaldavexToolbarConfiguration.ToolbarItemState.GONE
        )
    }

    fun getHeaderConfig() = TitleHeaderConfiguration(
        displayTitle = true,
        title = headerTitle,
        leftButton = if (isFaqPage()) TitleHeaderConfiguration.TitleLeftButton.CLOSE else TitleHeaderConfiguration.TitleLeftButton.BACK
    )

    /**
     * Returns true only when the page was opened on the FAQ suffix and the given url no longer
     * contains it. For any other suffix it returns false for every url.
     */
    fun isFaqUrl(url: String): Boolean {
        return urlSuffix.equals(SectionType.FAQ.url) && !url.contains(SectionType.FAQ.url)
    }

    private fun isFaqPage() = urlSuffix.equals(SectionType.FAQ.url)

    override fun fetchUrlSource(isDarkModeEnabled: Boolean): Single<String> {
        // The resolved suffix wins; otherwise fall back to the raw url.
        val url = this.url ?: ""
        // Example: with urlSuffix set, the result is resolvePath(urlSuffix) and url is ignored.
        // With urlSuffix null and url set, url is used unchanged.
        val resolvedUrl = urlSuffix?.let { urlHelper.resolvePath(it) } ?: url
        // The target is fixed before the chain, so flatMap only defers the token fetch in
        // fetchUrl. setCookies receives the final built URL, and a failed token fetch skips it.
        return Single.just(resolvedUrl)
            .flatMap { urlToFetch ->
                fetchUrl(
                    resolvedUrl = urlToFetch,
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }
            .doOnSuccess { setCookies(it) }
    }

    private fun fetchUrl(
        resolvedUrl: String,
        isDarkModeEnabled: Boolean
    ) =
        getWebviewToken()
            .map { webviewToken ->
                buildUrl(resolvedUrl, isDarkModeEnabled, webviewToken)
            }

    /**
     * Uses the same builder steps as LimitsViewModel, but takes the target from the resolved
     * argument instead of a fixed section.
     */
    private fun buildUrl(
        resolvedUrl: String,
        isDarkModeEnabled: Boolean,
        webviewToken: LoginState
    ): String {
        return WebViewUrl.Builder()
            .setUrl(resolvedUrl)
            .setDark(isDarkModeEnabled)
            .setWebViewToken(webviewToken)
            .setRoxSession(roxSessionHelper.sessionInfo)
            .build()
            .url
    }

    /**
     * The SavedStateHandle is the only runtime argument. WebPageFactoryImpl also implements this
     * interface by delegating.
     */
    @AssistedFactory
    interface WebPageViewModelFactory {
        fun createViewModel(savedStateHandle: SavedStateHandle): WebPageViewModel
    }
}
