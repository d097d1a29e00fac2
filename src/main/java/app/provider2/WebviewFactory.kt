/*
 * Builds a LimitsViewModel from twelve injected dependencies, each held behind a Provider so
 * nothing is resolved until build() runs. The static create() only wraps the twelve Providers in a
 * new factory. The instance build() calls get() on every Provider and passes the results to the
 * companion build(), which hands them straight to the LimitsViewModel constructor. Every call
 * therefore constructs a new LimitsViewModel, and the argument order stays the same at all three
 * levels.
 */
package app.provider2

import android.content.Context
import app.consent3.UserConsentStore
import device.DeviceIdentifier
import dagger.internal.Provider
import app.webview.cookie.CookieManagerProvider
import build.constants.AppBuildConstants
import com.jaldavex.androidsportmodule.features.garririo.limits.LimitsViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrlResolver

/**
 * The constructor is internal, so code outside this module gets a factory through create(). The
 * fields only hold Providers and are read only in build().
 */
class WebviewFactory internal constructor(
  private val appContext: Provider<Context>,
  private val appBuildConstants: Provider<AppBuildConstants>,
  private val apiConstants: Provider<ApiConstants>,
  private val siteCodeRepository: Provider<SiteCodeRepository>,
  private val languageCodeRepository: Provider<LanguageCodeRepository>,
  private val urlHelper: Provider<WebViewUrlResolver>,
  private val roxSessionHelper: Provider<UserConsentStore>,
  private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
  private val userConsents: Provider<List<String>>,
  private val cookieManagerWrapper: Provider<CookieManagerProvider>,
  private val deviceIdentifier: Provider<DeviceIdentifier>,
  private val isDarkModeWrapper: Provider<DarkThemeProvider>
) {
  /**
   * Each Provider is read at call time, so values such as the userConsents list are whatever each
   * Provider returns at that moment, not when the factory was created.
   */
  fun build(): LimitsViewModel = Companion.build(appContext.get(), appBuildConstants.get(),
      apiConstants.get(), siteCodeRepository.get(), languageCodeRepository.get(), urlHelper.get(),
      roxSessionHelper.get(), getWebviewTokenUseCase.get(), userConsents.get(),
      cookieManagerWrapper.get(), deviceIdentifier.get(), isDarkModeWrapper.get())

  companion object {
    // @JvmStatic lets Java callers call create as a static method on WebviewFactory instead of
    // going through the Companion instance.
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
      userConsents: Provider<List<String>>,
      cookieManagerWrapper: Provider<CookieManagerProvider>,
      deviceIdentifier: Provider<DeviceIdentifier>,
      isDarkModeWrapper: Provider<DarkThemeProvider>
    ): WebviewFactory = WebviewFactory(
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
      isDarkModeWrapper
    )

    // Takes values that are already resolved, so a caller with concrete instances needs no
    // Providers. The arguments go to LimitsViewModel by position, not by name, so their order must
    // match its constructor.
    fun build(
      appContext: Context,
      appBuildConstants: AppBuildConstants,
      apiConstants: ApiConstants,
      siteCodeRepository: SiteCodeRepository,
      languageCodeRepository: LanguageCodeRepository,
      urlHelper: WebViewUrlResolver,
      roxSessionHelper: UserConsentStore,
      getWebviewTokenUseCase: WebViewAuthTokensUseCase,
      userConsents: List<String>,
      cookieManagerWrapper: CookieManagerProvider,
      deviceIdentifier: DeviceIdentifier,
      isDarkModeWrapper: DarkThemeProvider
    ): LimitsViewModel = LimitsViewModel(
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
      isDarkModeWrapper
    )
  }
}
