/*
 * Exposes two methods to page JavaScript that turn chatbot show and close calls into view effects
 * sent through the base bridge.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.webview.bridge.BaseWebViewJsInterface

@Keep
interface ChatbotWebViewJsInterface : BaseWebViewJsInterface {
    @JavascriptInterface
    fun faqChatbotShow(options: Boolean) {
        sendWebViewJsViewEffect(ChatbotEvent.ChatbotShow(options))
    }

    @JavascriptInterface
    fun faqChatbotCloseWebview() {
        // Close carries no data, so one shared instance is sent.
        sendWebViewJsViewEffect(ChatbotEvent.ChatbotClose.INSTANCE)
    }
}
