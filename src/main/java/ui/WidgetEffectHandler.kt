/*
 * Carries out a WidgetEffect on a WebView: a script effect runs through evaluateJavascript with no
 * result callback, and a URL effect runs through loadUrl.
 */
package ui

import android.webkit.WebView

class WidgetEffectHandler {
    fun handle(widgetViewEffect: WidgetEffect, webView: WebView) {
        when (widgetViewEffect) {
            is WidgetEffect.EvaluateScript -> webView.evaluateJavascript(widgetViewEffect.script, null)
            is WidgetEffect.LoadUrl -> webView.loadUrl(widgetViewEffect.url)
        }
    }
}
