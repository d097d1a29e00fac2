/*
 * Supplies the web view URL for withdrawal to its base web view model and holds a named lock while
 * the screen is started. fetchUrlSource takes the URL from saved state or from the use case, adds
 * a token, the dark-mode flag and session info, and then sets cookies for the finished URL.
 * onStartHook takes the lock and onStopHook releases it under the same name, so the two calls come
 * in pairs.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.constants.AppBuildConstants
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import io.reactivex.Single
import app.dialog.DebugLockManager
import app.payment.PaymentUrl
import app.consent3.UserConsentStore
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import webview3.WebViewUrl

class WithdrawViewModel(
    appContext: Context,
    appBuildConstants: AppBuildConstants,
    apiConstants: ApiConstants,
    siteCodeRepository: SiteCodeRepository,
    languageCodeRepository: LanguageCodeRepository,
    savedStateHandle: SavedStateHandle,
    private val getWithdrawalUrlUseCase: ObservePaymentAlerts,
    private val lockManager: DebugLockManager,
    private val roxSessionHelper: UserConsentStore,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<String>,
    cookieManagerWrapper: CookieManagerProvider,
    deviceIdentifier: DeviceIdentifier,
    isDarkModeWrapper: DarkThemeProvider,
) : BaseWebViewModel(
    appBuildConstants = appBuildConstants,
    apiConstants = apiConstants,
    appContext = appContext,
    deviceIdentifier = deviceIdentifier,
    cookieManagerWrapper = cookieManagerWrapper,
    languageCodeRepository = languageCodeRepository,
    siteCodeRepository = siteCodeRepository,
    getWebviewTokenUseCase = getWebviewTokenUseCase,
    userConsents = userConsents,
    isDarkModeWrapper = isDarkModeWrapper,
) {

    /**
     * Read once at construction under ARG_WITHDRAW_URL. It is null when the key is missing or when
     * createArguments was given null, and in that case fetchUrlSource falls back to the use case.
     */
    private val withdrawUrl: String? = savedStateHandle[ARG_WITHDRAW_URL]

    override fun fetchUrlSource(isDarkMode: Boolean): Single<String> {
        // A URL passed in the arguments takes precedence over the one from the use case
        val urlString = withdrawUrl
            ?.let {
                // Wrapping the string in a Single of PaymentUrl gives both branches the same type,
                // so the flatMap below treats them alike.
                Single.just(PaymentUrl(it))
            }
            ?: getWithdrawalUrlUseCase.observe()
        // The token is requested only after the URL emits. setCookies runs only on success and
        // receives the full built URL string, so an error from either Single skips it and goes
        // straight to the subscriber.
        return urlString
            .flatMap { url ->
                getWebviewToken().map { token ->
                    WebViewUrl.Builder()
                        .setUrl(url.value)
                        .setDark(isDarkMode)
                        .setWebViewToken(token)
                        .setRoxSession(roxSessionHelper.sessionInfo)
                        .build()
                        .url
                }
            }
            .doOnSuccess { setCookies(it) }
    }

    override fun onStartHook() {
        // The subscription is registered through addStopDisposable, so its lifetime is tied to the
        // stop-scoped disposables and not left running on its own.
        lockManager.lockWithTimeout(WITHDRAW_ACTIVITY_LOCK_NAME).subscribe().addStopDisposable()
    }

    override fun onStopHook() {
        // Releases the lock under the same name that onStartHook used to acquire it.
        lockManager.unlockNamed(WITHDRAW_ACTIVITY_LOCK_NAME, false)
    }

    /**
     * The SavedStateHandle is the only argument supplied when each view model is created; every
     * other dependency comes from the implementation.
     */
    interface WithdrawViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): WithdrawViewModel
    }

    companion object {
        const val ARG_WITHDRAW_URL = "withdraw_url"

        /**
         * Produces the map that withdrawUrl reads back. Passing null stores a null entry, which
         * makes the view model load its URL from the use case.
         */
        fun createArguments(url: String?): Map<String, String?> = mapOf(ARG_WITHDRAW_URL to url)

        private const val WITHDRAW_ACTIVITY_LOCK_NAME = "WithdrawActivityLock"
    }
}
