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
import locale.LanguageCodeRepository
import locale.SiteCodeRepository
import vq0.a_2
import welcomeoffers.ObserveWelcomeOffersPreRegisterUseCase

/**
 * Holds every dependency wrapped in a_2 and resolves none of them here. Each get() runs inside
 * createVelriRa, so nothing is fetched until a view model is requested. The fourteen
 * parameters mirror those of VelriRaWebViewModel, so this constructor, create and build must
 * be kept in step when one is added or removed.
 */
class VelriRaFactory(
    private val userManager: a_2<SessionManager>,
    private val appContext: a_2<Context>,
    private val appBuildConstants: a_2<AppBuildConstants>,
    private val apiConstants: a_2<ApiConstants>,
    private val siteCodeRepository: a_2<SiteCodeRepository>,
    private val languageCodeRepository: a_2<LanguageCodeRepository>,
    private val missionManager: a_2<MissionCoreManager>,
    private val roxSessionHelper: a_2<UserConsentStore>,
    private val getWebviewTokenUseCase: a_2<WebViewAuthTokensUseCase>,
    private val userConsents: a_2<List<@JvmSuppressWildcards UserConsentProvider>>,
    private val cookieManagerWrapper: a_2<CookieManagerProvider>,
    private val deviceIdentifier: a_2<DeviceIdentifier>,
    private val isDarkModeWrapper: a_2<DarkThemeProvider>,
    private val observeWelcomeOffersPreRegisterUseCase: a_2<ObserveWelcomeOffersPreRegisterUseCase>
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

    companion object {
        @JvmStatic
        fun create(
            userManager: a_2<SessionManager>,
            appContext: a_2<Context>,
            appBuildConstants: a_2<AppBuildConstants>,
            apiConstants: a_2<ApiConstants>,
            siteCodeRepository: a_2<SiteCodeRepository>,
            languageCodeRepository: a_2<LanguageCodeRepository>,
            missionManager: a_2<MissionCoreManager>,
            roxSessionHelper: a_2<UserConsentStore>,
            getWebviewTokenUseCase: a_2<WebViewAuthTokensUseCase>,
            userConsents: a_2<List<@JvmSuppressWildcards UserConsentProvider>>,
            cookieManagerWrapper: a_2<CookieManagerProvider>,
            deviceIdentifier: a_2<DeviceIdentifier>,
            isDarkModeWrapper: a_2<DarkThemeProvider>,
            observeWelcomeOffersPreRegisterUseCase: a_2<ObserveWelcomeOffersPreRegisterUseCase>
        ): VelriRaFactory {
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
            userConsents: List<@JvmSuppressWildcards UserConsentProvider>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider,
            observeWelcomeOffersPreRegisterUseCase: ObserveWelcomeOffersPreRegisterUseCase
        ): VelriRaWebViewModel {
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
