/*
 * Models the webview's load phase: Init before any URL exists, Ready with the URL, settings and
 * headers needed to load, or Error.
 */
package com.jaldavex.webview

import kotlinx.collections.immutable.PersistentMap
import webview.WebViewSettings

sealed interface WebViewState {
    data object Init : WebViewState

    data class Ready(
        val url: String,
        val webViewSettings: WebViewSettings,
        val headers: PersistentMap<String, String>,
    ) : WebViewState

    data object Error : WebViewState
}
