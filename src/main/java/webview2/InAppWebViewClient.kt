/*
 * Routes web view navigations. Each top-level navigation first records whether an awaited in-app
 * url was reached, then goes in turn to custom-scheme handling, back-navigation handling and
 * external-url handling, and the first handler that claims it stops the web view from loading it.
 * Callers arm this flow with setFutureInAppUrl and setNavStrategy. The pending-url state is shared
 * between request and page callbacks and its flags are cleared when a page finishes. Page start,
 * page finish and SSL failure go out through onWebClientEvent, while other load errors are only
 * logged.
 */
package webview2

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaldavex.webview.client.WebViewMalformedInputException
import app.errorhandling.ErrorReporter
import com.jaldavex.sdk.extension.isTrue
import java.net.URL
import javax.net.ssl.SSLException
import navigation.NavigationStrategy
import timber.log.Timber

@Suppress("TooManyFunctions")
open class InAppWebViewClient(
    private val intentWrapper: ExternalIntentLauncher = ExternalIntentLauncher(),
    private val onWebClientEvent: (LoadEvent) -> Unit,
) : WebViewClient() {
    companion object

    /**
     * Read outside the lock in handleExternalUrl; volatile makes writes from other threads visible
     * there.
     */
    @Volatile
    private var pendingUrl: String? = null
    /**
     * True from setFutureInAppUrl until the next back-navigation check or page finish; written
     * under the lock.
     */
    private var inAppUrlPending: Boolean = false
    private var urlMatched = false
    private var navStrategy = NavigationStrategy.NONE

    private fun handleCustomScheme(
        view: WebView,
        url: String?,
    ): Boolean =
        when {
            url == null -> false
            // Only plain http urls go to an external browser, and the override result is whether
            // that launch happened; https urls fall through to the later handlers.
            url.startsWith("http://").isTrue() -> intentWrapper.openInBrowser(view.context, Uri.parse(url))
            // Claimed without launching anything, so the web view never loads these urls.
            url.isIosUrl() -> true
            url.isMailtoUrl() -> {
                intentWrapper.sendEmail(view.context, url)
                // After the hand-off, the current page is reloaded and the navigation is claimed.
                view.reload()
                true
            }
            url.isTelUrl() -> {
                intentWrapper.dial(view.context, url)
                view.reload()
                true
            }
            else -> false
        }

    private fun handleExternalUrl(
        view: WebView,
        url: String?,
    ): Boolean =
        when {
            url == null -> false
            // PDF links in any letter case, such as FILE.PDF, open in a Custom Tab whatever the
            // nav strategy.
            url.endsWith(".pdf", ignoreCase = true) -> {
                intentWrapper.openCustomTab(view.context, url)
                true
            }
            // Urls without the domain marker leave the web view when no strategy is set, or under
            // ONE when an awaited url exists and differs. For example, with pendingUrl a and url
            // b, the tab opens and the awaited url is dropped. Under MANY such urls stay in the
            // web view.
            !url.contains("jaldavex") && (isNavStrategyNone() || isNavStrategyOne() && pendingUrl != null && pendingUrl != url) -> {
                pendingUrl = null
                intentWrapper.openCustomTab(view.context, url)
                true
            }
            else -> {
                // Everything else loads in the web view after its host is checked.
                handleUrlHost(url)
                false
            }
        }

    // a url that mentions the domain outside of its host is reported as malformed input
    @Suppress("CatchMissingSuppression")
    private fun handleUrlHost(url: String?) {
        val hostMatches =
            try {
                // This is a substring test, so any host that contains the marker anywhere counts
                // as a match.
                URL(url).host.contains("jaldavex")
            } catch (e: Exception) {
                false
            }

        // A url that cannot be parsed counts as a non-matching host, so any "jaldavex" mention in
        // it is reported.
        if (!hostMatches && url?.contains("jaldavex") == true) {
            ErrorReporter.report(WebViewMalformedInputException(url))
        }
    }

    private fun handleBackNavigation(webView: WebView): Boolean {
        synchronized(this) {
            // Only the first navigation after setFutureInAppUrl is judged, and the flag is cleared
            // either way.
            if (inAppUrlPending) {
                inAppUrlPending = false
                // MANY lets the navigation proceed and forgets the awaited url.
                if (isNavStrategyMany()) {
                    pendingUrl = null
                    return false
                } else if (!urlMatched) {
                    resetNavStrategy()
                    pendingUrl = null
                    webView.stopLoading()
                    webView.goBack()
                    return true
                }
            }
        }
        return false
    }

    private fun String.isIosUrl() = this.startsWith("ios://?")

    private fun String.isMailtoUrl() = this.startsWith("mailto:")

    private fun String.isTelUrl() = this.startsWith("tel:")

    /**
     * Marks the pending in-app url as reached once a request for exactly that url is seen.
     */
    private fun updateUrlMatch(url: String) {
        synchronized(this) {
            if (inAppUrlPending && !urlMatched) {
                // Once true it stays true until onPageFinished clears it, because later requests
                // skip this check.
                urlMatched = pendingUrl?.let { it == url } == true
            }
        }
    }

    private fun resetNavStrategy() {
        navStrategy = NavigationStrategy.NONE
    }

    private fun isNavStrategyMany() = navStrategy == NavigationStrategy.MANY

    private fun isNavStrategyNone() = navStrategy == NavigationStrategy.NONE

    private fun isNavStrategyOne() = navStrategy == NavigationStrategy.ONE

    /**
     * Arms the check, so the next overridden navigation is compared against this url.
     */
    fun setFutureInAppUrl(futureInAppUrl: String) {
        synchronized(this) {
            pendingUrl = futureInAppUrl
            inAppUrlPending = true
        }
    }

    fun setNavStrategy(navStrategy: NavigationStrategy) {
        this.navStrategy = navStrategy
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // ONE lasts for a single page load, so it reverts to NONE here, while MANY persists.
        if (isNavStrategyOne()) {
            resetNavStrategy()
        }
        synchronized(this) {
            // Only the flags are reset here; pendingUrl is left as it is.
            inAppUrlPending = false
            urlMatched = false
        }
        onWebClientEvent.invoke(LoadEvent.Finished)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        onWebClientEvent.invoke(LoadEvent.Started)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        Timber.e(
            IllegalStateException(
                "WebView error: ${error.description} on url: ${request.url} with code: ${error.errorCode}",
            ),
            "WebView error received",
        )
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        Timber.e(
            IllegalStateException(
                "WebView error: on url: ${request.url} with code: ${errorResponse.statusCode}",
            ),
            "WebView Http error received",
        )
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Cancelling makes the web view abort the load. The failure is then reported with the
        // primary error code, or -1 when no error object is given.
        handler?.cancel()
        onWebClientEvent(
            LoadEvent.Failed(
                SSLException("WebView Ssl error detected: on url: ${view?.url} with code: ${error?.primaryError ?: -1} reason: $error"),
            ),
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // Every resource request, not only top-level navigations, can mark the awaited url as
        // reached.
        updateUrlMatch(request?.url.toString())
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val originalUrl = request?.url.toString()
        // Matching runs first so that handleBackNavigation can tell whether this exact url is the
        // awaited one. The handlers then run in short-circuit order, so a claimed custom scheme
        // never reaches back-navigation handling.
        updateUrlMatch(originalUrl)
        return view != null && (
            handleCustomScheme(view, originalUrl) ||
                handleBackNavigation(view) ||
                handleExternalUrl(view, originalUrl)
        )
    }

}
