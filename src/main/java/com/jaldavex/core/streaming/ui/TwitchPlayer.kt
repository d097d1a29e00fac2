/*
 * Shows a Twitch page in a library WebView that reports lifecycle and touch events through one
 * callback. The url is loaded again on each Created or Updated event, and touches go to the
 * caller. Media may start playing without a user gesture.
 */
package com.jaldavex.core.streaming.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import webview.WebView
import webview.WebViewEvent
import webview.WebViewSettings

/**
 * Twitch player displayed through a webView.
 *
 *******************************************************************
 *
 * Joueur Twitch affiché via une vue Web.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun TwitchPlayer(
    url: String,
    onTouch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    WebView(
        modifier = modifier,
        settings = WebViewSettings(
            mediaPlaybackRequiresUserGesture = false,
        ),
    ) { event, webview ->
        when (event) {
            // Both creation and every update call loadUrl, so each Updated event reloads the page
            // from url.
            WebViewEvent.Created,
            WebViewEvent.Updated -> {
                webview.loadUrl(url)
            }

            WebViewEvent.Released -> { /* no-op */
            }

            // Only touch events reach the caller; a Released event does nothing.
            WebViewEvent.Touched -> {
                onTouch()
            }
        }
    }
}
