package com.jaldavex.androidsportmodule.core.webview

import io.reactivex.Single

/** What a [SportWebView] loads and how its client treats the pages: the web view models give it. */
interface WebViewConfig {
    /** The page to open, fetched on each (re)load. */
    fun getUrlResponse(): Single<UrlResponse>

    /** Tells which addresses the page asks of the app instead of loading them. */
    fun getUrlFilter(): UrlFilter

    /** Headers sent with each page the view loads. */
    fun getHeaders(): Map<String, String>

    /** Put before the web view's own user agent. */
    fun getUserAgentPrefix(): String

    fun getPageListener(): PageListener?

    fun getActionListener(): ActionListener?
}

/** A page to open; a legacy page is loaded as it is, without the client's in-app handling. */
data class UrlResponse(val url: String, val isLegacy: Boolean)

fun interface UrlFilter {
    /** True when [url] is an action for the app rather than a page to load. */
    fun isAction(url: String): Boolean
}

interface PageListener {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)
}

fun interface ActionListener {
    fun onAction(url: String)
}
