package com.jaldavex.compose.webview

/**
 * This exception is used for non-fatal webview errors.
 */
class WebviewRenderProcessNonFatalException : Exception()
