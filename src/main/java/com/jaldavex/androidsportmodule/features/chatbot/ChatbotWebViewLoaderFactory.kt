/*
 * Builds ChatbotWebViewLoader instances from thirteen dependency providers. The constructor only
 * stores the providers; buildLoader calls get on each of them at that moment and passes the
 * results, in the same order, to createChatbotWebViewLoader, which calls the loader constructor.
 * The static create method builds the factory itself from the same providers, and
 * ChatbotWebViewLoaderComponentImpl calls buildLoader for each create request.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import android.content.Context
import config.ApiConstants
import build.constants.AppBuildConstants
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import javax.inject.Provider
import app.consent3.UserConsentStore
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrlResolver

/**
 * Fields hold javax.inject providers, not values, so dependencies are resolved on each buildLoader
 * call rather than when the factory is constructed; whether get returns a fresh object or a shared
 * one depends on how each provider is bound.
 */
class ChatbotWebViewLoaderFactory(
    private val appContext: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val apiConstants: Provider<ApiConstants>,
    private val siteCodeRepository: Provider<SiteCodeRepository>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
    private val userConsents: Provider<List<@JvmSuppressWildcards String>>,
    private val cookieManagerWrapper: Provider<CookieManagerProvider>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val urlHelper: Provider<WebViewUrlResolver>,
    private val url: Provider<ChatbotRoute>,
    private val isDarkModeWrapper: Provider<DarkThemeProvider>,
) {

    /**
     * Because get is called here and not in the constructor, a provider that yields new objects
     * gives each loader its own; an exception from any get or from the loader constructor
     * propagates to whoever asked for the loader.
     */
    fun buildLoader(): ChatbotWebViewLoader = createChatbotWebViewLoader(
        appContext.get(),
        appBuildConstants.get(),
        apiConstants.get(),
        siteCodeRepository.get(),
        languageCodeRepository.get(),
        getWebviewTokenUseCase.get(),
        userConsents.get(),
        cookieManagerWrapper.get(),
        deviceIdentifier.get(),
        roxSessionHelper.get(),
        urlHelper.get(),
        url.get(),
        isDarkModeWrapper.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static Java method on the factory class; it resolves
        // nothing and only forwards the providers unchanged.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            apiConstants: Provider<ApiConstants>,
            siteCodeRepository: Provider<SiteCodeRepository>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
            userConsents: Provider<List<@JvmSuppressWildcards String>>,
            cookieManagerWrapper: Provider<CookieManagerProvider>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            roxSessionHelper: Provider<UserConsentStore>,
            urlHelper: Provider<WebViewUrlResolver>,
            url: Provider<ChatbotRoute>,
            isDarkModeWrapper: Provider<DarkThemeProvider>,
        ): ChatbotWebViewLoaderFactory = ChatbotWebViewLoaderFactory(
            appContext,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            roxSessionHelper,
            urlHelper,
            url,
            isDarkModeWrapper,
        )

        // Plain forwarding to the ChatbotWebViewLoader constructor with the same parameters in the
        // same order; without @JvmStatic, Java code reaches it through the Companion instance.
        fun createChatbotWebViewLoader(
            appContext: Context,
            appBuildConstants: AppBuildConstants,
            apiConstants: ApiConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
            userConsents: List<@JvmSuppressWildcards String>,
            cookieManagerWrapper: CookieManagerProvider,
            deviceIdentifier: DeviceIdentifier,
            roxSessionHelper: UserConsentStore,
            urlHelper: WebViewUrlResolver,
            url: ChatbotRoute,
            isDarkModeWrapper: DarkThemeProvider,
        ): ChatbotWebViewLoader = ChatbotWebViewLoader(
            appContext,
            appBuildConstants,
            apiConstants,
            siteCodeRepository,
            languageCodeRepository,
            getWebviewTokenUseCase,
            userConsents,
            cookieManagerWrapper,
            deviceIdentifier,
            roxSessionHelper,
            urlHelper,
            url,
            isDarkModeWrapper,
        )
    }
}
