package app.moregames.di

import android.content.Context
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import build.constants.AppBuildConstants
import config.ApiConstants
import analytics7.AnalyticsTracker
import repository.SiteCodeRepository
import repository.LanguageCodeRepository
import webview3.WebViewUrlResolver
import rox.RoxSessionHelper
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier

class MoreGamesPresenterFactory(
    private val appContext: vq0.a_2<Context>,
    private val appBuildConstants: vq0.a_2<AppBuildConstants>,
    private val apiConstants: vq0.a_2<ApiConstants>,
    private val analyticsManager: vq0.a_2<AnalyticsTracker>,
    private val siteCodeRepository: vq0.a_2<SiteCodeRepository>,
    private val languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
    private val urlHelper: vq0.a_2<WebViewUrlResolver>,
    private val baseUrlMoreGames: vq0.a_2<String>,
    private val roxSessionHelper: vq0.a_2<RoxSessionHelper>,
    private val getWebviewTokenUseCase: vq0.a_2<WebViewAuthTokensUseCase>,
    private val userConsents: vq0.a_2<List<*>>,
    private val cookieManagerWrapper: vq0.a_2<CookieManagerProvider>,
    private val deviceIdentifier: vq0.a_2<DeviceIdentifier>,
    private val isDarkModeWrapper:  vq0.a_2<DarkThemeProvider>
    ) {

    /**
     * Each call builds a new MoreGameViewModel from the values obtained here, so nothing is shared
     * between instances created by this factory.
     */
    fun createInstance(): MoreGameViewModel =
        buildMoreGames(
            appContext = appContext.get(),
            appBuildConstants = appBuildConstants.get(),
            apiConstants = apiConstants.get(),
            analyticsManager = analyticsManager.get(),
            siteCodeRepository = siteCodeRepository.get(),
            languageCodeRepository = languageCodeRepository.get(),
            urlHelper = urlHelper.get(),
            baseUrlMoreGames = baseUrlMoreGames.get(),
            roxSessionHelper = roxSessionHelper.get(),
            getWebviewTokenUseCase = getWebviewTokenUseCase.get(),
            userConsents = userConsents.get(),
            cookieManagerWrapper = cookieManagerWrapper.get(),
            deviceIdentifier = deviceIdentifier.get(),
            isDarkModeWrapper= isDarkModeWrapper.get()
        )

    companion object {

        // @JvmStatic lets Java callers use MoreGamesPresenterFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            appBuildConstants: vq0.a_2<AppBuildConstants>,
            apiConstants: vq0.a_2<ApiConstants>,
            analyticsManager: vq0.a_2<AnalyticsTracker>,
            siteCodeRepository: vq0.a_2<SiteCodeRepository>,
            languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
            urlHelper: vq0.a_2<WebViewUrlResolver>,
            baseUrlMoreGames: vq0.a_2<String>,
            roxSessionHelper: vq0.a_2<RoxSessionHelper>,
            getWebviewTokenUseCase: vq0.a_2<WebViewAuthTokensUseCase>,
            userConsents: vq0.a_2<List<*>>,
            cookieManagerWrapper: vq0.a_2<CookieManagerProvider>,
            deviceIdentifier: vq0.a_2<DeviceIdentifier>,
            isDarkModeWrapper: vq0.a_2<DarkThemeProvider>
        ): MoreGamesPresenterFactory =
            MoreGamesPresenterFactory(
                appContext, appBuildConstants, apiConstants, analyticsManager,
                siteCodeRepository, languageCodeRepository, urlHelper,
                baseUrlMoreGames, roxSessionHelper, getWebviewTokenUseCase,
                userConsents, cookieManagerWrapper, deviceIdentifier, isDarkModeWrapper
            )

        // Builds the view model directly from resolved values. The arguments go to
        // MoreGameViewModel positionally, so reordering parameters here or in its constructor must
        // be done in both places. Where two parameters share a type, a swap would still compile.
        fun buildMoreGames(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            analyticsManager: AnalyticsTracker,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            urlHelper: WebViewUrlResolver,
            baseUrlMoreGames: String,
            roxSessionHelper: RoxSessionHelper,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<*>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider
        ): MoreGameViewModel =
            MoreGameViewModel(
                appContext, appBuildConstants, apiConstants, analyticsManager, siteCodeRepository, languageCodeRepository, urlHelper,
                baseUrlMoreGames, roxSessionHelper, getWebviewTokenUseCase, userConsents, cookieManagerWrapper, deviceIdentifier, isDarkModeWrapper
            )
    }
}
