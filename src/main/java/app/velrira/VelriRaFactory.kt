/*
 * Builds VelriRaWebViewModel instances in two ways. A factory instance, made through the
 * constructor or the static create, holds providers, and createVelriRa resolves them into a new
 * view model on each call. The companion's build skips providers and builds the view model at once
 * from values the caller has already resolved. The only state is the stored providers, so the one
 * required order is to obtain a factory before calling createVelriRa.
 */
package app.velrira

import android.content.Context
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.banner.ui.velrira.VelriRaWebViewModel
import com.jaldavex.user.SessionManager
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Provider
import app.acquisition.AcquisitionObserver

/**
 * Holds every dependency wrapped in Provider and resolves none of them here. Each get() runs inside
 * createVelriRa, so nothing is fetched until a view model is requested. The fourteen
 * parameters mirror those of VelriRaWebViewModel, so this constructor, create and build must
 * be kept in step when one is added or removed.
 */
class VelriRaFactory(
    private val userManager: Provider<SessionManager>,
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val missionManager: Provider<MissionCoreManager>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<@JvmSuppressWildcards String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
    private val observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>
) {

    /**
     * Creates a [VelriRaWebViewModel], taking each dependency from its provider.
     *
     * @return A fully configured [VelriRaWebViewModel] instance
     */
    fun createVelriRa(): VelriRaWebViewModel {
        // A new VelriRaWebViewModel is built on every call, with get() invoked once per
        // dependency at that moment. Arguments are passed by name, so reordering the constructor's
        // parameters does not break this call.
        return VelriRaWebViewModel(
            userManager = userManager.get(),
            appContext = appContext.get(),
            appBuildConstants = appBuildConstants.get(),
            apiConstants = apiConstants.get(),
            siteCodeRepository = siteCodeRepository.get(),
            languageCodeRepository = languageCodeRepository.get(),
            missionManager = missionManager.get(),
            roxSessionHelper = roxSessionHelper.get(),
            getWebviewTokenUseCase = getWebviewTokenUseCase.get(),
            userConsents = userConsents.get(),
            cookieManagerWrapper = cookieManagerWrapper.get(),
            deviceIdentifier = deviceIdentifier.get(),
            isDarkModeWrapper = isDarkModeWrapper.get(),
            observeWelcomeOffersPreRegisterUseCase = observeWelcomeOffersPreRegisterUseCase.get()
        )
    }

    /**
     * Both helpers live here so callers can reach them without an existing factory instance.
     */
    companion object {
        /**
         * JvmStatic lets Java call create directly on VelriRaFactory. build has no such
         * annotation, so Java code must reach it through VelriRaFactory.Companion.
         */
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            missionManager: Provider<MissionCoreManager>,
            roxSessionHelper: Provider<UserConsentStore>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<@JvmSuppressWildcards String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
            observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>
        ): VelriRaFactory {
            // Each provider is forwarded unchanged and get() is never called here. Creating the
            // factory therefore resolves nothing; every dependency is fetched only when
            // createVelriRa runs.
            return VelriRaFactory(
                userManager = userManager,
                appContext = appContext,
                appBuildConstants = appBuildConstants,
                apiConstants = apiConstants,
                siteCodeRepository = siteCodeRepository,
                languageCodeRepository = languageCodeRepository,
                missionManager = missionManager,
                roxSessionHelper = roxSessionHelper,
                getWebviewTokenUseCase = getWebviewTokenUseCase,
                userConsents = userConsents,
                cookieManagerWrapper = cookieManagerWrapper,
                deviceIdentifier = deviceIdentifier,
                isDarkModeWrapper = isDarkModeWrapper,
                observeWelcomeOffersPreRegisterUseCase = observeWelcomeOffersPreRegisterUseCase
            )
        }

        /**
         * Accepts dependencies that are already resolved and returns a new view model on each
         * call, with no provider involved and no factory instance created. Because nothing is
         * deferred, every dependency must already exist when build is called, unlike the provider
         * path.
         */
        fun build(
            userManager: SessionManager,
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            missionManager: MissionCoreManager,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
            observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver
        ): VelriRaWebViewModel {
            // The same named arguments as in createVelriRa, but here each value is used exactly as
            // the caller supplied it.
            return VelriRaWebViewModel(
                userManager = userManager,
                appContext = appContext,
                appBuildConstants = appBuildConstants,
                apiConstants = apiConstants,
                siteCodeRepository = siteCodeRepository,
                languageCodeRepository = languageCodeRepository,
                missionManager = missionManager,
                roxSessionHelper = roxSessionHelper,
                getWebviewTokenUseCase = getWebviewTokenUseCase,
                userConsents = userConsents,
                cookieManagerWrapper = cookieManagerWrapper,
                deviceIdentifier = deviceIdentifier,
                isDarkModeWrapper = isDarkModeWrapper,
                observeWelcomeOffersPreRegisterUseCase = observeWelcomeOffersPreRegisterUseCase
            )
        }
    }
}
