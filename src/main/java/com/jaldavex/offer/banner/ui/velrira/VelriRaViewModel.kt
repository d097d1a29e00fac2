/*
 * Drives a web view that shows a tooltip page. The page URL and an optional analytics screen name
 * come from the SavedStateHandle passed in through the assisted factory, and every other
 * dependency is injected and forwarded to BaseWebViewModel. fetchUrlSource combines a fetched web
 * view token with the tooltip URL, the dark-mode flag and the consent session info, then sets
 * cookies for the resulting URL before emitting it.
 */
package com.jaldavex.offer.banner.ui.velrira

import analytics7.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.constants.AppBuildConstants
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.webview.cookie.CookieManagerProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import device.DeviceIdentifier
import io.reactivex.Single
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.consent3.UserConsentStore
import webview3.WebViewUrl

class VelriRaViewModel @AssistedInject constructor(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    private val analyticsManager: AnalyticsTracker,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
    isDarkModeWrapper: DarkThemeProvider,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseWebViewModel(
        appBuildConstants,
        apiConstants,
        appContext,
        deviceIdentifier,
        cookieManagerWrapper,
        languageCodeRepository,
        siteCodeRepository,
        getWebviewTokenUseCase,
        userConsents = userConsents,
        isDarkModeWrapper,
    ) {
    companion object {
        /**
         * These keys must match the ones read below. A null trackingScreen is stored as-is and
         * later disables screen tracking.
         */
        fun createArguments(tooltipUrl: String, trackingScreen: String?) = mapOf(
            "tooltipUrl" to tooltipUrl,
            "trackingScreen" to trackingScreen,
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): VelriRaViewModel
    }

    /**
     * Required: if the handle has no tooltipUrl, construction throws NullPointerException.
     */
    private val tooltipUrl: String = savedStateHandle["tooltipUrl"]!!
    private val trackingScreen: String? = savedStateHandle["trackingScreen"]

    private var tooltipShown = false

    override val isFullscreen: Boolean get() = tooltipShown
    /**
     * Cookies are set only on success, after the URL is built. If the token request fails, the
     * error propagates and no cookies are written.
     */
    override fun fetchUrlSource(isDarkMode: Boolean): Single<String> = getWebviewToken()
        .map { webviewToken ->
            WebViewUrl.Builder()
                .setUrl(tooltipUrl)
                .setDark(isDarkMode)
                .setWebViewToken(webviewToken)
                .setRoxSession(roxSessionHelper.sessionInfo)
                .build().url
        }
        .doOnSuccess { url -> setCookies(url) }

    override fun onResumeHook() {
        // Runs on every resume, so returning to the screen logs another open event before the base
        // hook runs.
        trackingScreen?.let { analyticsManager.trackOpenScreen(it) }
        super.onResumeHook()
    }
}
