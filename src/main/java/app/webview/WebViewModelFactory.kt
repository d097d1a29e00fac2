/*
 * Builds NotificationWebViewModel instances where one argument, the SavedStateHandle, is only
 * known at creation time. Twelve dependencies are held as javax.inject.Provider fields and are
 * resolved on each createViewModel call, while the caller supplies the handle. The instance
 * createViewModel gathers the provider values and delegates to the companion's createViewModel,
 * which calls the view model constructor. The companion's create only wires the twelve providers
 * into a new factory.
 */
package app.webview

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrlResolver

/**
 * The fields mirror the view model's constructor except for savedStateHandle. JvmSuppressWildcards
 * on userConsents makes its Java signature List<String> rather than List<? extends String>, so the
 * injected type matches a plain List<String> binding.
 */
public class WebViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val appBuildConstants: javax.inject.Provider<AppBuildConstants>,
    private val apiConstants: javax.inject.Provider<ApiConstants>,
    private val siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
    private val languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
    private val urlHelper: javax.inject.Provider<WebViewUrlResolver>,
    private val roxSessionHelper: javax.inject.Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: javax.inject.Provider<WebViewAuthTokensUseCase>,
    private val userConsents: javax.inject.Provider<List<@JvmSuppressWildcards String>>,
    private val cookieManagerWrapper: javax.inject.Provider<CookieManagerProvider>,
    private val deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: javax.inject.Provider<DarkThemeProvider>,
) {
    /**
     * Provider values are fetched at call time, so each new view model gets whatever each provider
     * returns at that moment. The caller's savedStateHandle goes in sixth, between
     * languageCodeRepository and urlHelper, because that is where the companion's createViewModel
     * expects it.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): NotificationWebViewModel =
        createViewModel(
            appContext.get(),
            appBuildConstants.get(),
            apiConstants.get(),
            siteCodeRepository.get(),
            languageCodeRepository.get(),
            savedStateHandle,
            urlHelper.get(),
            roxSessionHelper.get(),
            getWebviewTokenUseCase.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            isDarkModeWrapper.get(),
        )

    public companion object {
        // JvmStatic lets Java code call WebViewModelFactory.create directly. It only stores the
        // twelve providers and resolves none of them, so no dependency is created until
        // createViewModel runs.
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            appBuildConstants: javax.inject.Provider<AppBuildConstants>,
            apiConstants: javax.inject.Provider<ApiConstants>,
            siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
            languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
            urlHelper: javax.inject.Provider<WebViewUrlResolver>,
            roxSessionHelper: javax.inject.Provider<UserConsentStore>,
            getWebviewTokenUseCase: javax.inject.Provider<WebViewAuthTokensUseCase>,
            userConsents: javax.inject.Provider<List<@JvmSuppressWildcards String>>,
            cookieManagerWrapper: javax.inject.Provider<CookieManagerProvider>,
            deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
            isDarkModeWrapper: javax.inject.Provider<DarkThemeProvider>,
        ): WebViewModelFactory =
            WebViewModelFactory(
                appContext,
                appBuildConstants,
                apiConstants,
                siteCodeRepository,
                languageCodeRepository,
                urlHelper,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper,
            )

        // Passes all thirteen arguments through unchanged, in the same order as its own
        // parameters. If the NotificationWebViewModel constructor order changes, this call and the
        // instance createViewModel above must both be updated to match.
        public fun createViewModel(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            savedStateHandle: SavedStateHandle,
            urlHelper: WebViewUrlResolver,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<@JvmSuppressWildcards String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
        ): NotificationWebViewModel =
            NotificationWebViewModel(
                appContext,
                appBuildConstants,
                apiConstants,
                siteCodeRepository,
                languageCodeRepository,
                savedStateHandle,
                urlHelper,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper,
            )
    }
}
