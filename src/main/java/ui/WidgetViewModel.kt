/*
 * Drives a WebView-hosted widget through three relays: load state, effects for the view to carry
 * out, and streaming events. setConfiguration stores a configuration, marks the state as loading
 * and asks the view to load the widget URL. When the page calls onWidgetAppReady, the
 * configuration's parameters go through WidgetJsBridge, come back on its subject and leave as an
 * EvaluateScript effect. Main-frame errors, a page that finishes with no configuration and a
 * page-reported error all end as LoadingError. dispose stops forwarding bridge scripts into the
 * effect relay.
 */
package ui

import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.extensions.addTo
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import widget.config.BottomSheetConfiguration

class WidgetViewModel(widgetUrl: String, widgetJsInterface: WidgetJsBridge) {
    interface NativeBridge

    /**
     * Null until setConfiguration runs; onPageFinished and onWidgetAppReady read it to choose
     * between an error and the callback.
     */
    private var configuration: BottomSheetConfiguration? = null
    private val widgetUrl: String = widgetUrl
    private val jsInterface: WidgetJsBridge = widgetJsInterface
    private val platform: String = "Android"

    /**
     * Its callbacks and the bridge below use relays declared further down, which works because
     * they only run after construction has finished.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {
        // Only main-frame failures count, so a failing sub-resource such as an image does not mark
        // the whole widget as failed.
        private fun reportError(request: WebResourceRequest?) {
            if (request?.isForMainFrame == true) {
                stateRelay.accept(LoadState.LoadingError.INSTANCE)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A page that finishes before any configuration was set is reported as a loading
            // error.
            configuration ?: stateRelay.accept(LoadState.LoadingError.INSTANCE)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            reportError(request = request)
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            reportError(request = request)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true tells the WebView not to navigate by itself, and nothing here loads
            // the request, so link navigations inside the page do not leave it.
            return true
        }
    }

    val jsBridge: NativeBridge = object : NativeBridge {
        @JavascriptInterface
        fun closeStreaming() {
            streamingRelay.accept(StreamingEvent.CloseStreaming.INSTANCE)
        }

        @JavascriptInterface
        fun muteStreaming(mute: Boolean) {
            streamingRelay.accept(StreamingEvent.MuteStreaming(mute))
        }

        @JavascriptInterface
        fun onWidgetAppReady() {
            // Copied to a local so that the null check and the call see the same value.
            val params: BottomSheetConfiguration? = configuration
            if (params != null) {
                jsInterface.invokeCallback("navigateToWidget", params)
            }
        }

        @JavascriptInterface
        fun onWidgetError() {
            stateRelay.accept(LoadState.LoadingError.INSTANCE)
        }

        @JavascriptInterface
        fun onWidgetLoaded() {
            stateRelay.accept(LoadState.IsDisplayed.INSTANCE)
        }
    }

    /**
     * BehaviorRelay replays the latest state, so a late subscriber still learns whether the widget
     * is loading, displayed or failed.
     */
    private val stateRelay: BehaviorRelay<LoadState> = BehaviorRelay.create()
    val loadStream: Observable<LoadState> = stateRelay

    /**
     * PublishRelay keeps nothing, so an effect emitted while there is no subscriber is lost; the
     * view subscribes while it is being constructed.
     */
    private val effectRelay: PublishRelay<WidgetEffect> = PublishRelay.create()
    private val effectStream: Observable<WidgetEffect> = effectRelay

    private val streamingRelay: PublishRelay<StreamingEvent> = PublishRelay.create()
    private val streamingStream: Observable<StreamingEvent> = streamingRelay

    private val disposables: CompositeDisposable = CompositeDisposable()

    val actionStream: Observable<StreamingEvent>
        get() = streamingStream

    /**
     * Wraps every script the bridge publishes as an EvaluateScript effect until dispose is called.
     */
    init {
        widgetJsInterface.subject
            .map { script: String -> WidgetEffect.EvaluateScript(script) }
            .subscribe { effect: WidgetEffect ->
                effectRelay.accept(effect)
            }.addTo(disposables)
    }

    fun dispose() {
        disposables.dispose()
    }

    fun setConfiguration(configuration: BottomSheetConfiguration) {
        // An equal configuration is ignored, so binding the same value again does not reload; a
        // different one resets the state to IsLoading and reloads the URL.
        if (this.configuration != configuration) {
            this.configuration = configuration
            stateRelay.accept(LoadState.IsLoading.INSTANCE)
            effectRelay.accept(WidgetEffect.LoadUrl(widgetUrl))
        }
    }

    val stateStream: Observable<WidgetEffect>
        get() = effectStream
    /**
     * Name under which the page reaches jsBridge as a global object.
     */
    val interfaceName: String
        get() = platform
}
