/*
 * Declares what a web view JavaScript bridge must supply: an error reporter and a relay of view
 * effects. It also gives two script-callable methods that log the reported message as an error and
 * a warning.
 */
package com.jaldavex.sdk.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jakewharton.rxrelay2.Relay
import com.jaldavex.webview.bridge.JavascriptInterfaceException
import error.logging.ErrorReporter
import timber.log.Timber

@Keep
interface BaseWebViewJsInterface {

    val exceptionLogger: ErrorReporter
    val viewEffect: Relay<ViewEffect>

    open class ViewEffect
    object ErrorEffect : ViewEffect()
    object ReloadEffect : ViewEffect()

    @JavascriptInterface
    fun bridgeError(message: String) {
        Timber.e(JavascriptInterfaceException(message))
        Timber.w("Web view bridge configuration error : $message")
    }

    @JavascriptInterface
    fun launcherError(message: String) {
        Timber.e(JavascriptInterfaceException(message))
        Timber.w("Web view bridge configuration error : $message")
    }
}
