/*
 * Supplies a deposit web view with its start URL, analytics and lifecycle handling on top of
 * BaseWebViewModel. fetchUrlSource takes the redirect URL from saved state or, when that is
 * absent, one from ObservePaymentMethods. It then adds the web view token, the dark flag and the
 * session info, and sets cookies for the built URL. A deposit flag is set to false when the model
 * is built and to true only through storeDepositSuccess. Resume takes a named lock with a timeout,
 * and stop releases the same name.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.payment.PaymentUrl
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentMethods
import com.jaldavex.feature.payment.domain.usecase.SetPaymentFlag
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import app.analytics.deposit.DepositAnalytics
import app.format.CurrencyManager
import app.consent3.UserConsentStore
import app.dialog.DebugLockManager
import build.constants.AppBuildConstants
import config.ApiConstants
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import webview3.WebViewUrl
import io.reactivex.Single

class DepositWebViewModel(
        appContext: Context,
        private val getDepositUrlUseCase: ObservePaymentMethods,
        private val analyticsManager: DepositAnalytics,
        appBuildConstants: AppBuildConstants,
        apiConstants: ApiConstants,
        siteCodeRepository: SiteCodeRepository,
        languageCodeRepository: LanguageCodeRepository,
        private val currencyManager: CurrencyManager,
        private val roxSessionHelper: UserConsentStore,
        getWebviewTokenUseCase: WebViewAuthTokensUseCase,
        private val userConsents: List<String>,
        cookieManagerWrapper: CookieManagerProvider,
        deviceIdentifier: DeviceIdentifier,
        private val lockManager: DebugLockManager,
        isDarkModeWrapper: DarkThemeProvider,
        private val storeDepositResultUseCase: SetPaymentFlag,
        savedStateHandle: SavedStateHandle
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
     * Read on first access, so the saved state is queried once; the key must match the one written
     * by createArguments.
     */
    private val redirectUrlLazy = lazy {
        savedStateHandle.get<String>("redirectUrl")
    }

    /**
     * Resets the flag on each construction, so it reads true only after storeDepositSuccess runs
     * on this instance.
     */
    init {
        storeDepositResultUseCase.set(false)
    }

    /**
     * Null when the argument was absent or null, which sends fetchUrlSource to
     * getDepositUrlUseCase instead.
     */
    private val redirectUrl: String? by redirectUrlLazy

    fun storeDepositSuccess() {
        storeDepositResultUseCase.set(true)
    }

    companion object {
        /**
         * Writes the same key that redirectUrlLazy reads; a null value leads to the fetched
         * deposit URL being used.
         */
        fun createArguments(redirectUrl: String?): Map<String, String?> =
                mapOf("redirectUrl" to redirectUrl)
    }

    /**
     * Forwards all arguments unchanged and inserts the currency code read from currencyManager at
     * the moment of the call.
     */
    fun trackDeposit(
        amount: String,
        payByBonus: Boolean,
        bet_type_code: String?,
        free_bet_type: String?,
        dradalor_string_model: String?
    ) = analyticsManager.trackDepositSuccess(
        amount,
        currencyManager.getCurrencyCode(),
        payByBonus,
        bet_type_code,
        free_bet_type,
        dradalor_string_model
    )

    override fun onStartHook() {
        analyticsManager.trackOpenScreen("Deposit")
    }

    /**
     * Runs on every resume and takes the same lock name that onStopHook releases.
     */
    override fun onResumeHook() {
        lockManager.lockWithTimeout("DepositActivityLock")
                .subscribe()
                .addDisposable()
    }

    override fun onStopHook() {
        lockManager.unlockNamed("DepositActivityLock", false)
    }

    // Prefers the redirect URL from the saved state, otherwise requests a deposit URL.
    override fun fetchUrlSource(isDarkMode: Boolean): Single<String> =
            (redirectUrl
                    ?.let { Single.just(PaymentUrl(it)) }
                    ?: getDepositUrlUseCase.observe())
                    .flatMap { depositUrl ->
                        getWebviewToken().map { token ->
                            WebViewUrl.Builder()
                                    .setUrl(depositUrl.value)
                                    .setDark(isDarkMode)
                                    .setWebViewToken(token)
                                    .setRoxSession(roxSessionHelper.sessionInfo)
                                    .build()
                                    .url
                        }
                    }
                    .doOnSuccess { setCookies(it) }

    /**
     * Each instance is built from a SavedStateHandle, whose redirectUrl entry decides which URL
     * fetchUrlSource loads.
     */
    interface DepositWebViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): DepositWebViewModel
    }
}
