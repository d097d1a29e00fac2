package webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import webview2.BaseWebViewClient

class InterceptingWebViewClient(
    onWebClientEvent: (String) -> Unit,
    private val checkInterceptUniversalLinks: (String) -> Boolean
) : BaseWebViewClient(onWebClientEvent = onWebClientEvent) {

    /**
     * The universal-link check runs first, and when it returns true the base client's override is
     * skipped. A null request is checked as the string "null".
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Check if loading this request should be intercepted
        val shouldIntercept =
            checkInterceptUniversalLinks(request?.url.toString()) || super.shouldOverrideUrlLoading(
                view, request
            )
        return shouldIntercept
    }
}
