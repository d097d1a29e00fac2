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
import locale.LanguageCodeRepository
import locale.SiteCodeRepository
import webview3.WebViewUrlResolver

public class WebViewModelFactory(
    private val appContext: inject.Provider<Context>,
    private val appBuildConstants: inject.Provider<AppBuildConstants>,
    private val apiConstants: inject.Provider<ApiConstants>,
    private val siteCodeRepository: inject.Provider<SiteCodeRepository>,
    private val languageCodeRepository: inject.Provider<LanguageCodeRepository>,
    private val urlHelper: inject.Provider<WebViewUrlResolver>,
    private val roxSessionHelper: inject.Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: inject.Provider<WebViewAuthTokensUseCase>,
    private val userConsents: inject.Provider<List<@JvmSuppressWildcards UserConsent>>,
    private val cookieManagerWrapper: inject.Provider<CookieManagerProvider>,
    private val deviceIdentifier: inject.Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: inject.Provider<DarkThemeProvider>,
) {
    /**
     * Each call resolves all twelve providers and returns a new NotificationWebViewModel, so view
     * models share only what the providers themselves share. savedStateHandle is taken per call,
     * not from a provider, so each view model gets the handle its caller passes in.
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
        // Lets Java callers use WebViewModelFactory.create(...) without going through Companion.
        @JvmStatic
        public fun create(
            appContext: inject.Provider<Context>,
            appBuildConstants: inject.Provider<AppBuildConstants>,
            apiConstants: inject.Provider<ApiConstants>,
            siteCodeRepository: inject.Provider<SiteCodeRepository>,
            languageCodeRepository: inject.Provider<LanguageCodeRepository>,
            urlHelper: inject.Provider<WebViewUrlResolver>,
            roxSessionHelper: inject.Provider<UserConsentStore>,
            getWebviewTokenUseCase: inject.Provider<WebViewAuthTokensUseCase>,
            userConsents: inject.Provider<List<@JvmSuppressWildcards UserConsent>>,
            cookieManagerWrapper: inject.Provider<CookieManagerProvider>,
            deviceIdentifier: inject.Provider<DeviceIdentifier>,
            isDarkModeWrapper: inject.Provider<DarkThemeProvider>,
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

        // Arguments are passed to NotificationWebViewModel by position, so this order must stay in
        // step with its constructor. Adding or moving a dependency means changing this list, the
        // provider fields, create and the instance createViewModel together.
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
            userConsents: List<@JvmSuppressWildcards UserConsent>,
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
