/*
 * Builds a VelriRaViewModel from twelve injected dependencies plus a SavedStateHandle. The factory
 * stores javax.inject Providers and calls get() on them only when the instance createViewModel
 * runs, so nothing is resolved when the factory itself is made. The static create wraps the
 * providers in a factory, and the companion createViewModel passes resolved values positionally to
 * the view model constructor. The twelve parameters appear in the same order in the constructor,
 * create and both createViewModel methods, and that order has to stay aligned with
 * VelriRaViewModel.
 */
package app.velrira

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent3.UserConsentStore
import build.constants.AppBuildConstants
import analytics7.AnalyticsTracker
import app.webview.cookie.CookieManagerProvider
import com.jaldavex.offer.banner.ui.velrira.VelriRaViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Provider

class VelriRaViewModelFactory(
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val analyticsManager: Provider<AnalyticsTracker>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<@JvmSuppressWildcards String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
) {
    /**
     * Calls get() on each of the twelve providers in declaration order, then passes the results
     * with the handle to the companion overload. Whether two calls get the same instances is
     * decided by each provider, not here.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): VelriRaViewModel {
        // Thirteen arguments select the companion createViewModel, not this one-argument instance
        // method, so this is not a recursive call.
        return createViewModel(
            appContext.get(),
            appBuildConstants.get(),
            apiConstants.get(),
            analyticsManager.get(),
            siteCodeRepository.get(),
            languageCodeRepository.get(),
            roxSessionHelper.get(),
            getWebviewTokenUseCase.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            isDarkModeWrapper.get(),
            savedStateHandle
        )
    }

    /**
     * Holds the static entry points: create builds a factory, and createViewModel builds a view
     * model directly from values that are already resolved.
     */
    companion object {

        /**
         * JvmStatic lets Java callers write VelriRaViewModelFactory.create(...) without
         * going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            analyticsManager: Provider<AnalyticsTracker>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<@JvmSuppressWildcards String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
        ): VelriRaViewModelFactory {
            // Only the providers are stored and none is invoked, so any failure in a dependency
            // appears later, at createViewModel time, not here.
            return VelriRaViewModelFactory(
                appContext,
                appBuildConstants,
                apiConstants,
                analyticsManager,
                siteCodeRepository,
                languageCodeRepository,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper
            )
        }

        /**
         * Arguments are forwarded positionally to the VelriRaViewModel constructor.
         * Reordering parameters here or there must be mirrored in both places and in the instance
         * createViewModel.
         */
        fun createViewModel(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            analyticsManager: AnalyticsTracker,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
            savedStateHandle: SavedStateHandle,
        ): VelriRaViewModel {
            // savedStateHandle is the final constructor argument, after the twelve dependencies.
            return VelriRaViewModel(
                appContext,
                appBuildConstants,
                apiConstants,
                analyticsManager,
                siteCodeRepository,
                languageCodeRepository,
                roxSessionHelper,
                getWebviewTokenUseCase,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                isDarkModeWrapper,
                savedStateHandle
            )
        }
    }
}
