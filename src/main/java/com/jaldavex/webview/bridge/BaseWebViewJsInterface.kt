/*
 * Turns calls from JavaScript in a WebView into BridgeAction effects and logs errors the page
 * reports. Navigation callbacks wrap a fixed BridgeAction instance and hand it to
 * sendWebViewJsViewEffect, which emits it through viewEffectHandler on coroutineScope.
 */
package com.jaldavex.webview.bridge

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.events.EventEmitter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import error.logging.ErrorReporter
import timber.log.Timber

/**
 * Keeps member names through code shrinking, since the page calls these methods by name.
 */
@Keep
interface BaseWebViewJsInterface {

    val coroutineContext: CoroutineDispatcher
    val coroutineScope: CoroutineScope
    val viewEffects: SharedFlow<BridgeAction>
    val exceptionLogger: ErrorReporter
    val viewEffectHandler: EventEmitter

    fun sendWebViewJsViewEffect(effect: BridgeAction) {
        // Launching lets the JavaScript call return without waiting for the emit to finish.
        coroutineScope.launch {
            viewEffectHandler.emit(effect)
        }
    }

    @JavascriptInterface
    fun redirectToHelpcenter() = sendWebViewJsViewEffect(BridgeAction.NavigateToFaqAction.instance)

    @JavascriptInterface
    fun livechatbuttonclicked() = sendWebViewJsViewEffect(BridgeAction.OpenLiveChatAction.instance)

    @JavascriptInterface
    @Deprecated(message = "This method is not used anymore, It is an old backoffice feature which was removed")
    fun launcherError(message: String) {
        val exception = JavascriptInterfaceException(message)
        Timber.e(exception)
        Timber.w("Web view bridge configuration error : $message")
    }

    @JavascriptInterface
    fun bridgeError(message: String) {
        // The message is wrapped in an exception so the error log carries a stack trace.
        val exception = JavascriptInterfaceException(message)
        Timber.e(exception)
        Timber.w("Web view bridge configuration error : $message")
    }
}
