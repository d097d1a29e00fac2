/*
 * Screen state whose defaults mean not loading, Init phase, and no modal shown.
 */
package com.jaldavex.webview

import betting2.Visibility

data class WebViewViewState(
    val isLoading: Boolean = false,
    val state: WebViewState = WebViewState.Init,
    val modalState: Visibility = Visibility.Gone,
)
