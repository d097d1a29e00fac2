/*
 * Builds WebPageViewModel instances from twelve injected Providers plus a SavedStateHandle
 * supplied by the caller. The class holds only Providers. createViewModel resolves each one at
 * call time and hands the values to the companion's createViewModel, which forwards them by name
 * to the view model's constructor. create is the static way to build the factory itself, and no
 * dependency is resolved until createViewModel runs.
 */
package webview.client

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.constants.AppBuildConstants
import app.webview.cookie.CookieManagerProvider
import app.consent3.UserConsentStore
import com.jaldavex.androidsportmodule.features.publicwebpage.WebPageViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Provider
import webview3.WebViewUrlResolver

class PublicWebPageViewModelFactory(
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val urlHelper: Provider<WebViewUrlResolver>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<@JvmSuppressWildcards String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
) {
    /**
     * Calls get() once on each Provider per view model. Two view models therefore share a
     * dependency only when its Provider returns the same instance. savedStateHandle is passed
     * through as given.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): WebPageViewModel {
        // The Companion qualifier makes this call target the overload that takes resolved values,
        // not this member of the same name.
        return Companion.createViewModel(
            appContext = appContext.get(),
            appBuildConstants = appBuildConstants.get(),
            apiConstants = apiConstants.get(),
            siteCodeRepository = siteCodeRepository.get(),
            languageCodeRepository = languageCodeRepository.get(),
            urlHelper = urlHelper.get(),
            savedStateHandle = savedStateHandle,
            roxSessionHelper = roxSessionHelper.get(),
            getWebviewTokenUseCase = getWebviewTokenUseCase.get(),
            userConsents = userConsents.get(),
            cookieManagerWrapper = cookieManagerWrapper.get(),
            deviceIdentifier = deviceIdentifier.get(),
            isDarkModeWrapper = isDarkModeWrapper.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            urlHelper: Provider<WebViewUrlResolver>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<@JvmSuppressWildcards String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
        ): PublicWebPageViewModelFactory {
            return PublicWebPageViewModelFactory(
                appContext = appContext,
                appBuildConstants = appBuildConstants,
                apiConstants = apiConstants,
                siteCodeRepository = siteCodeRepository,
                languageCodeRepository = languageCodeRepository,
                urlHelper = urlHelper,
                roxSessionHelper = roxSessionHelper,
                getWebviewTokenUseCase = getWebviewTokenUseCase,
                userConsents = userConsents,
                cookieManagerWrapper = cookieManagerWrapper,
                deviceIdentifier = deviceIdentifier,
                isDarkModeWrapper = isDarkModeWrapper
            )
        }

        fun createViewModel(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            urlHelper: WebViewUrlResolver,
            savedStateHandle: SavedStateHandle,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
        ): WebPageViewModel {
            // Returns a new WebPageViewModel on every call. Named arguments keep each value tied
            // to its parameter, so the order here need not match the view model's constructor.
            return WebPageViewModel(
                appContext = appContext,
                appBuildConstants = appBuildConstants,
                apiConstants = apiConstants,
                siteCodeRepository = siteCodeRepository,
                languageCodeRepository = languageCodeRepository,
                urlHelper = urlHelper,
                savedStateHandle = savedStateHandle,
                roxSessionHelper = roxSessionHelper,
                getWebviewTokenUseCase = getWebviewTokenUseCase,
                userConsents = userConsents,
                cookieManagerWrapper = cookieManagerWrapper,
                deviceIdentifier = deviceIdentifier,
                isDarkModeWrapper = isDarkModeWrapper
            )
        }
    }

}
