/*
 * WebView client that lets a supplied callback claim a URL before the base client's own override
 * logic is consulted.
 */
package webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import webview2.InAppWebViewClient
import webview2.LoadEvent

class InterceptingWebViewClient(
    onWebClientEvent: (LoadEvent) -> Unit,
    private val checkInterceptUniversalLinks: (String) -> Boolean
) : InAppWebViewClient(onWebClientEvent = onWebClientEvent) {

    /**
     * If the callback returns true, || skips the base client entirely. A null request reaches the
     * callback as the string "null", because toString on a null value gives that text.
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
