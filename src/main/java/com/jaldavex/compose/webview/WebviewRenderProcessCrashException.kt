/*
 * Declares an Exception subclass that adds no message, cause or members.
 */
package com.jaldavex.compose.webview

class WebviewRenderProcessCrashException : Exception()
