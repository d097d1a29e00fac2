package com.jaldavex.androidsportmodule.core.webview

import android.webkit.WebChromeClient
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the legacy sport web screens' view models: each gives the page to open
 * ([getUrlResponse]); the screen loads it in its [SportWebView] and shows the effects sent on
 * [viewEffectRelay]. Work started in [resume] is disposed in [pause].
 */
abstract class AbstractSportWebViewModel : WebViewConfig {

    val viewEffectRelay: PublishRelay<SportWebViewEffect> = PublishRelay.create()

    open val chromeClient: WebChromeClient = WebChromeClient()

    /** Subscriptions that live while the screen is resumed. */
    protected val resumedDisposables = CompositeDisposable()

    open fun resume() {}

    open fun pause() {
        resumedDisposables.clear()
    }

    /**
     * The page reported a deposit (its amount, whether it was the user's first, the mission and
     * message template it was made under). Deposit pages' view models report it to analytics;
     * the other pages make no deposits.
     */
    open fun trackDepositSuccess(amount: String, isFirstDeposit: Boolean, missionId: String?, messageTemplate: String?) {}

    /** The user confirmed the account status message the page showed; completes once handled. */
    open fun onStatusNotificationConfirmed(): Completable = Completable.complete()

    override fun getUrlFilter(): UrlFilter = UrlFilter { false }

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getUserAgentPrefix(): String = ""

    override fun getPageListener(): PageListener? = null

    override fun getActionListener(): ActionListener? = null
}
