/*
 * Embeds an Android WebView in Compose through AndroidView and reports its lifecycle through
 * onEvent. The factory builds and configures the view, sends Created and installs a touch
 * listener. Each update sends Updated, and release sends Released and then destroys the view. In
 * inspection mode only layout, outline clipping and the client are applied.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import webview.WebViewEvent.Created
import webview.WebViewEvent.Released
import webview.WebViewEvent.Touched
import webview.WebViewEvent.Updated

@Composable @SuppressLint("SetJavaScriptEnabled")
fun WebView(
    modifier: Modifier = Modifier,
    client: WebViewClient = WebViewClient(),
    settings: WebViewSettings = WebViewSettings(),
    onEvent: (WebViewEvent, WebView) -> Unit = { _, _ -> }
) {
    // Read here because the factory lambda is not composable and cannot read composition locals.
    val isInspectionMode = LocalInspectionMode.current

    AndroidView(
        modifier = modifier,
        factory = { context -> createWebView(isInspectionMode, client, settings, onEvent, context) },
        onRelease = { webView -> onRelease(onEvent, webView) },
        update = { webView -> onUpdate(onEvent, webView) }
    )
}

private fun createWebView(
    isInspectionMode: Boolean,
    client: WebViewClient,
    settings: WebViewSettings,
    onEvent: (WebViewEvent, WebView) -> Unit,
    context: Context
) = newWebView(context, isInspectionMode, client, settings).also { view ->
    onEvent(Created, view)
    // The listener passes the created WebView to onEvent rather than the View argument v.
    view.setOnTouchListener { v, event -> onTouch(onEvent, view, v, event) }
}

/**
 * Always returns false, so the WebView still handles the touch itself; Touched fires only on
 * ACTION_UP.
 */
private fun onTouch(onEvent: (WebViewEvent, WebView) -> Unit, view: WebView, v: View?, event: MotionEvent) = false
    .also { if (event.action == ACTION_UP) onEvent(Touched, view) }

private fun onRelease(onEvent: (WebViewEvent, WebView) -> Unit, webView: WebView) {
    // Released is sent before destroy, while the handler can still use the view.
    onEvent(Released, webView)
    webView.destroy()
}

private fun onUpdate(onEvent: (WebViewEvent, WebView) -> Unit, webView: WebView) = onEvent(Updated, webView)

private fun newWebView(
    context: Context,
    isInspectionMode: Boolean,
    client: WebViewClient,
    settings: WebViewSettings
) = WebView(context).apply {
    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    clipToOutline = true
    if (!isInspectionMode) {
        // This is a static call and turns off remote debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        applySettings(this.settings, settings)
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }
    webViewClient = client
}

private fun applySettings(settings: WebSettings, webViewSettings: WebViewSettings) =
    settings.apply {
        defaultTextEncodingName = "UTF-8"
        setJavaScriptEnabled(true)
        setBuiltInZoomControls(true)
        setDisplayZoomControls(false)
        setCacheMode(WebSettings.LOAD_DEFAULT)
        setDomStorageEnabled(true)
        setAllowFileAccess(true)
        // File access stays on, but file URLs may not read other files or other origins.
        setAllowFileAccessFromFileURLs(false)
        setAllowContentAccess(true)
        setAllowUniversalAccessFromFileURLs(false)
        setJavaScriptCanOpenWindowsAutomatically(true)
        setLoadWithOverviewMode(true)
        // The custom agent is put in front of the current agent string with no separator.
        setUserAgentString(webViewSettings.userAgent + userAgentString)
        setUseWideViewPort(webViewSettings.useWideViewPort)
        // A null value leaves the platform default in place.
        webViewSettings.mediaPlaybackRequiresUserGesture?.let(this::setMediaPlaybackRequiresUserGesture)
        // Android 13 and later use algorithmic darkening, Android 10 to 12 use setForceDark, and
        // older versions ignore the flag.
        webViewSettings.forceDarkMode?.let { forceDark ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setAlgorithmicDarkeningAllowed(forceDark)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                setForceDark(if (forceDark) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF)
            }
        }
    }
