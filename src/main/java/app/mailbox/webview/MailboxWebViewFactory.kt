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
import app.notification2.NotificationManager2
import provision.ValueProvider
import webview3.WebViewUrlResolver

/**
 * Keeps a provider for each dependency and calls get only inside createMailboxWebView, so nothing
 * is resolved when the factory is built.
 */
class MailboxWebViewFactory(
    private val appContext: ValueProvider<Context>,
    private val appBuildConstants: ValueProvider<AppBuildConstants>,
    private val apiConstants: ValueProvider<ApiConstants>,
    private val siteCodeRepository: ValueProvider<SiteCodeRepository>,
    private val languageCodeRepository: ValueProvider<LanguageCodeRepository>,
    private val notificationManager: ValueProvider<NotificationManager2>,
    private val urlHelper: ValueProvider<WebViewUrlResolver>,
    private val roxSessionHelper: ValueProvider<UserConsentStore>,
    private val getWebviewTokenUseCase: ValueProvider<WebViewAuthTokensUseCase>,
    private val userConsents: ValueProvider<List<*>>,
    private val cookieManagerWrapper: ValueProvider<CookieManagerProvider>,
    private val deviceIdentifier: ValueProvider<DeviceIdentifier>,
    private val isDarkModeWrapper: ValueProvider<DarkThemeProvider>
) {
    /**
     * Each call resolves every provider again and returns a new MailBoxViewModel. Arguments are
     * positional, so their order must match newInstance's parameters.
     */
    fun createMailboxWebView(): MailBoxViewModel {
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

    /**
     * create only stores the providers. newInstance takes values that are already resolved, for
     * callers that hold the instances.
     */
    companion object {
        /**
         * Lets Java callers use MailboxWebViewFactory.create without going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: ValueProvider<Context>,
            appBuildConstants: ValueProvider<AppBuildConstants>,
            apiConstants: ValueProvider<ApiConstants>,
            siteCodeRepository: ValueProvider<SiteCodeRepository>,
            languageCodeRepository: ValueProvider<LanguageCodeRepository>,
            notificationManager: ValueProvider<NotificationManager2>,
            urlHelper: ValueProvider<WebViewUrlResolver>,
            roxSessionHelper: ValueProvider<UserConsentStore>,
            getWebviewTokenUseCase: ValueProvider<WebViewAuthTokensUseCase>,
            userConsents: ValueProvider<List<*>>,
            cookieManagerWrapper: ValueProvider<CookieManagerProvider>,
            deviceIdentifier: ValueProvider<DeviceIdentifier>,
            isDarkModeWrapper: ValueProvider<DarkThemeProvider>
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
         * Forwards its arguments in the same order to the MailBoxViewModel constructor. Reordering
         * either list without the other would mismatch the two List-free but same-position
         * parameters.
         */
        fun newInstance(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            notificationManager: NotificationManager2,
            urlHelper: WebViewUrlResolver,
            roxSessionHelper: UserConsentStore,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<*>,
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
