/*
 * Runs JavaScript effects against the WebView held in shared Compose state, and skips Evaluate
 * scripts while no WebView is set.
 */
package com.jaldavex.webview.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.jaldavex.webview.ViewEffect
import kotlinx.coroutines.flow.FlowCollector

internal class JavascriptEffectCollector(
        private val webViewState: MutableState<WebView?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a JavascriptEffect makes this cast throw a ClassCastException.
        evaluate(value as ViewEffect.JavascriptEffect)
    }

    private suspend fun evaluate(effect: ViewEffect.JavascriptEffect) {
        when (effect) {
            is ViewEffect.JavascriptEffect.Evaluate ->
                getWebView(webViewState)?.evaluateJavascript(effect.script, null)
        }
    }
}
