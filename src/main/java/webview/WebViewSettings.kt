package webview

/**
 * The defaults add no agent prefix, turn the wide viewport off and leave the media gesture rule
 * alone.
 */
data class WebViewSettings(
    val userAgent: String = "",
    val useWideViewPort: Boolean = false,
    val mediaPlaybackRequiresUserGesture: Boolean? = null,
    val isFullscreen: Boolean = false,
    // Null keeps the page's own theme.
    val forceDarkMode: Boolean? = null,
)
