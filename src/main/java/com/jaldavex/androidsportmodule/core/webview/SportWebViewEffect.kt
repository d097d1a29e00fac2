package com.jaldavex.androidsportmodule.core.webview

import com.jaldavex.sdk.message.AppMessage

/** What a web view model asks its screen to do. */
sealed class SportWebViewEffect {
    /** Shows [message] as a dialog over the page. */
    data class DisplayMessage(val message: AppMessage) : SportWebViewEffect()
}
