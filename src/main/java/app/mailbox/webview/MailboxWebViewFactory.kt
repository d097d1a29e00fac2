/*
 * Assembles MailBoxViewModel instances from thirteen dependencies held as Dagger providers. The
 * companion's create stores the providers in a new factory. createMailboxWebView then resolves
 * every provider with get and hands the values to newInstance, which passes them to the
 * MailBoxViewModel constructor in the same order. Nothing is cached, so each call to
 * createMailboxWebView builds a fresh view model from whatever the providers return at that
 * moment. A dependency added to MailBoxViewModel has to be threaded through the constructor,
 * create, createMailboxWebView and newInstance alike.
 */
package app.mailbox.webview

import android.content.Context
import build.constants.AppBuildConstants
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.consent3.UserConsentStore
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.notification.AppNotificationManager
import webview3.WebViewUrlResolver

/**
 * Holds one dagger.internal.Provider per MailBoxViewModel constructor argument rather than the
 * values themselves, so nothing is resolved until createMailboxWebView runs. userConsents is the
 * only provider of a plain collection, a List<String>.
 */
class MailboxWebViewFactory(
    private val appContext: dagger.internal.Provider<Context>,
    private val appBuildConstants: dagger.internal.Provider<AppBuildConstants>,
    private val apiConstants: dagger.internal.Provider<ApiConstants>,
    private val siteCodeRepository: dagger.internal.Provider<SiteCodeRepository>,
    private val languageCodeRepository: dagger.internal.Provider<LanguageCodeRepository>,
    private val notificationManager: dagger.internal.Provider<AppNotificationManager>,
    private val urlHelper: dagger.internal.Provider<WebViewUrlResolver>,
    private val roxSessionHelper: dagger.internal.Provider<UserConsentStore>,
    private val getWebviewTokenUseCase: dagger.internal.Provider<WebViewAuthTokensUseCase>,
    private val userConsents: dagger.internal.Provider<List<String>>,
    private val cookieManagerWrapper: dagger.internal.Provider<CookieManagerProvider>,
    private val deviceIdentifier: dagger.internal.Provider<DeviceIdentifier>,
    private val isDarkModeWrapper: dagger.internal.Provider<DarkThemeProvider>
) {
    fun createMailboxWebView(): MailBoxViewModel {
        // Every get runs on each call, one per dependency, so a provider that creates new objects
        // yields new ones for every view model built here.
        return newInstance(
            appContext.get(),
            appBuildConstants.get(),
            apiConstants.get(),
            siteCodeRepository.get(),
            languageCodeRepository.get(),
            notificationManager.get(),
            urlHelper.get(),
            roxSessionHelper.get(),
            getWebviewTokenUseCase.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            isDarkModeWrapper.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke create directly on the class. It only wraps the
         * thirteen providers and resolves none of them, so no dependency is built until
         * createMailboxWebView is called.
         */
        @JvmStatic
        fun create(
            appContext: dagger.internal.Provider<Context>,
            appBuildConstants: dagger.internal.Provider<AppBuildConstants>,
            apiConstants: dagger.internal.Provider<ApiConstants>,
            siteCodeRepository: dagger.internal.Provider<SiteCodeRepository>,
            languageCodeRepository: dagger.internal.Provider<LanguageCodeRepository>,
            notificationManager: dagger.internal.Provider<AppNotificationManager>,
            urlHelper: dagger.internal.Provider<WebViewUrlResolver>,
            roxSessionHelper: dagger.internal.Provider<UserConsentStore>,
            getWebviewTokenUseCase: dagger.internal.Provider<WebViewAuthTokensUseCase>,
            userConsents: dagger.internal.Provider<List<String>>,
            cookieManagerWrapper: dagger.internal.Provider<CookieManagerProvider>,
            deviceIdentifier: dagger.internal.Provider<DeviceIdentifier>,
            isDarkModeWrapper: dagger.internal.Provider<DarkThemeProvider>
        ): MailboxWebViewFactory = MailboxWebViewFactory(
            appContext,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            notificationManager,
            urlHelper,
            roxSessionHelper,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            isDarkModeWrapper
        )

        /**
         * Takes values that are already resolved and forwards them by position to
         * MailBoxViewModel. Unlike create it has no JvmStatic, so Java code reaches it through the
         * Companion instance.
         */
        fun newInstance(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            notificationManager: AppNotificationManager,
            urlHelper: WebViewUrlResolver,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            isDarkModeWrapper: DarkThemeProvider
        ): MailBoxViewModel = MailBoxViewModel(
            appContext,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            notificationManager,
            urlHelper,
            roxSessionHelper,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            isDarkModeWrapper
        )
    }
}
