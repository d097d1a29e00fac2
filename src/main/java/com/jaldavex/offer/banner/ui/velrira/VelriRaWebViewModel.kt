/*
 * Builds the address for a web view that shows a tooltip. The source address comes from one of two
 * streams, chosen by whether the session is authenticated. It is then combined with the dark-mode
 * flag, a web view token from the base class and consent session info through WebViewUrl.Builder.
 * The finished address is passed to setCookies before it is emitted. Most constructor arguments go
 * straight to BaseWebViewModel.
 */
package com.jaldavex.offer.banner.ui.velrira

import android.content.Context
import com.jaldavex.core.challenge.domain.model.MissionBannerBravaTra
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import build.constants.AppBuildConstants
import app.fetchcache.Optional
import welcome.CyroVan
import io.reactivex.Single
import config.ApiConstants
import app.acquisition.AcquisitionObserver
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import webview3.WebViewUrl
import auth.session.LoginState
import app.consent3.UserConsentStore
import universe.Universe

class VelriRaWebViewModel(
    private val userManager: SessionManager,
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    private val missionManager: MissionCoreManager,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    userConsents: List<String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
    isDarkModeWrapper: DarkThemeProvider,
    private val observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver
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

    /**
     * Backs isFullscreen.
     */
    private var isLoading = false

    /**
     * VelriRaFactoryImpl implements this by delegating to VelriRaFactory.createVelriRa.
     */
    interface Factory {
        fun create(): VelriRaWebViewModel
    }

    // Logged-out users get the tooltip url from the sport welcome offer, logged-in users from their mission banner
    override fun fetchUrlSource(isDark: Boolean): Single<String> {
        // Authentication is checked once, when fetchUrlSource is called and before anything is
        // subscribed, so a later login change does not switch the source of an already built
        // Single.
        return (if (!userManager.isAuthenticated()) {
            // Only the first emission is used. A missing SPORT entry, banner or tooltip url
            // becomes "", and first("") also gives "" if the stream completes without emitting.
            observeWelcomeOffersPreRegisterUseCase.observeAcquisitions()
                .map { welcomeOffesMap: Map<Universe, CyroVan> ->
                    welcomeOffesMap[Universe.SPORT]?.bannerTopBet?.tooltipUrl
                        .orEmpty()
                }
                .first("")
        } else {
            // Any Optional that is not an Item maps to "", so the token step still runs with an
            // empty url.
            missionManager.missionsBravaTraFlow
                .map { missions: Optional<MissionBannerBravaTra> ->
                    (missions as? Optional.Item)?.value?.tooltipUrl.orEmpty()
                }
                .first("")
        })
            .flatMap { url ->
                getWebviewToken().map { token: LoginState ->
                    WebViewUrl.Builder()
                        .setUrl(url)
                        .setDark(isDark)
                        .setWebViewToken(token)
                        .setRoxSession(roxSessionHelper.sessionInfo)
                        .build().url
                }
            }.doOnSuccess { setCookies(it) }
    }

    /**
     * Fullscreen mode follows the isLoading flag.
     */
    override val isFullscreen: Boolean get() = isLoading
}
