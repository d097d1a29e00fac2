/*
 * Receives page messages through two postMessage overloads and forwards both to one callback,
 * where the single-argument one passes a null reward.
 */
package com.jaldavex.feature.melneto.ui

import android.webkit.JavascriptInterface

class WebMessageBridge(
    private val handleJSMessage: (String, String?) -> Unit
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        handleJSMessage(
            message,
            null
        )
    }

    @JavascriptInterface
    fun postMessage(message: String, reward: String?) {
        handleJSMessage(message, reward)
    }
}
