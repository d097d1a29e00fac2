/*
 * Creates MoreGameViewModel instances from fourteen javax.inject providers. The constructor only
 * stores the providers. Each createInstance call asks every provider for a value at that moment
 * and passes the values to buildMoreGames, which hands them in the same order to the view model's
 * constructor. The companion's create wraps the constructor for static access from Java, and
 * buildMoreGames can also be called directly with values already resolved. Nothing is cached here,
 * so whether two view models share a dependency depends only on how each provider is scoped.
 */
package app.moregames.di

import android.content.Context
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import build.constants.AppBuildConstants
import config.ApiConstants
import analytics7.AnalyticsTracker
import localization.SiteCodeRepository
import localization.LanguageCodeRepository
import webview3.WebViewUrlResolver
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier

/**
 * Holding Providers rather than values means that constructing the factory calls no get; every
 * dependency is resolved later, in createInstance.
 */
class MoreGamesPresenterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val appBuildConstants: javax.inject.Provider<AppBuildConstants>,
    private val apiConstants: javax.inject.Provider<ApiConstants>,
    private val analyticsManager: javax.inject.Provider<AnalyticsTracker>,
    private val siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
    private val languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
    private val urlHelper: javax.inject.Provider<WebViewUrlResolver>,
    private val baseUrlMoreGames: javax.inject.Provider<String>,
    private val roxSessionHelper: javax.inject.Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: javax.inject.Provider<WebViewAuthTokensUseCase>,
    private val userConsents: javax.inject.Provider<List<String>>,
    private val cookieManagerWrapper: javax.inject.Provider<CookieManagerProvider>,
    private val deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
    private val isDarkModeWrapper:  javax.inject.Provider<DarkThemeProvider>
    ) {

    /**
     * Each call builds a new view model. The providers are read in argument order, and if one of
     * them throws, the build stops before the view model is made.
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

    /**
     * The companion holds only stateless functions, so it can be used without a factory instance.
     */
    companion object {

        // @JvmStatic lets Java call create directly on the class instead of through Companion. The
        // arguments are passed on by position, so their order must match the constructor's.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            appBuildConstants: javax.inject.Provider<AppBuildConstants>,
            apiConstants: javax.inject.Provider<ApiConstants>,
            analyticsManager: javax.inject.Provider<AnalyticsTracker>,
            siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
            languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
            urlHelper: javax.inject.Provider<WebViewUrlResolver>,
            baseUrlMoreGames: javax.inject.Provider<String>,
            roxSessionHelper: javax.inject.Provider<UserConsentStore>,
            getWebviewTokenUseCase: javax.inject.Provider<WebViewAuthTokensUseCase>,
            userConsents: javax.inject.Provider<List<String>>,
            cookieManagerWrapper: javax.inject.Provider<CookieManagerProvider>,
            deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
            isDarkModeWrapper: javax.inject.Provider<DarkThemeProvider>
        ): MoreGamesPresenterFactory =
            MoreGamesPresenterFactory(
                appContext, appBuildConstants, apiConstants, analyticsManager,
                siteCodeRepository, languageCodeRepository, urlHelper,
                baseUrlMoreGames, roxSessionHelper, getWebviewTokenUseCase,
                userConsents, cookieManagerWrapper, deviceIdentifier, isDarkModeWrapper
            )

        // Maps one to one onto MoreGameViewModel's constructor by position. Adding or reordering a
        // dependency therefore means changing the constructor, create, createInstance and this
        // function together.
        fun buildMoreGames(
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
            userConsents: List<String>,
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
