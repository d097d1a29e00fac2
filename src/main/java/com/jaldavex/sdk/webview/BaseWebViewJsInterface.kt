package com.jaldavex.sdk.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.sdk.logging.ExceptionLogger
import j.i.c.c

/**
 * Keeps the interface from being stripped or renamed, because page script calls these methods by
 * name.
 */
@Keep
interface BaseWebViewJsInterface {

    val exceptionLogger: ExceptionLogger
    val viewEffect: c<ViewEffect>

    open class ViewEffect
    object ErrorEffect : ViewEffect()
    object ReloadEffect : ViewEffect()

    @JavascriptInterface
    fun bridgeError(message: String) {
        x.a.a.b(WebViewBridgeError(message))
        x.a.a.c("Web view bridge configuration error : $message")
    }

    @JavascriptInterface
    fun launcherError(message: String) {
        x.a.a.b(WebViewBridgeError(message))
        x.a.a.c("Web view bridge configuration error : $message")
    }
}
