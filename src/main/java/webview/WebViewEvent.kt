package webview

/** What happened to the web view that [WebView] hosts: made, given new state, touched, or released. */
sealed interface WebViewEvent {
    data object Created : WebViewEvent
    data object Updated : WebViewEvent
    data object Touched : WebViewEvent
    data object Released : WebViewEvent
}
