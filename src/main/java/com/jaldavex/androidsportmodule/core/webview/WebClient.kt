package com.jaldavex.androidsportmodule.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader
import com.jaldavex.androidsportmodule.features.webview.InAppNavStrategy
import java.security.cert.CertificateException
import javax.net.ssl.X509TrustManager

/**
 * The client of the sport web screens: pages load with the configured headers, addresses the
 * filter marks as actions go to the action listener, and certificates the app's trust manager
 * accepts are let through.
 */
class WebClient(loader: SportLoader?) : WebViewClientImpl(loader) {

    var trustManager: X509TrustManager? = null
    var urlFilter: UrlFilter? = null
    var headers: Map<String, String> = emptyMap()
    var userAgent: String? = null
    var pageListener: PageListener? = null
    var actionListener: ActionListener? = null

    /** False for a legacy page, whose links load without the client's headers. */
    var nonLegacy = true

    /** A page the web page handed over to open inside the view, until the view goes to it. */
    private var inAppUrl: String? = null
    private var navStrategy = InAppNavStrategy.NONE

    /**
     * The page hands [url] over to be opened inside the view (an outside page, such as a payment
     * provider's): it loads as it is, without the app's headers, and the links followed from it
     * stay in the view as [nextStrategy] says (ONE: the next page only, MANY: all of them).
     * [hmacData] is the screen that asked.
     */
    fun startInAppNavigation(url: String, hmacData: Context, nextStrategy: InAppNavStrategy) {
        inAppUrl = url
        navStrategy = nextStrategy
    }

    fun setNavStrategy(strategy: InAppNavStrategy) {
        navStrategy = strategy
        if (strategy == InAppNavStrategy.NONE) inAppUrl = null
    }

    /** The page address could not be fetched: nothing is loading any more. */
    fun onUrlFetchFailed() = hideLoader()

    override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageListener?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // ONE lets the handed-over page through only; NONE and MANY stay until set again.
        if (navStrategy == InAppNavStrategy.ONE && url != inAppUrl) navStrategy = InAppNavStrategy.NONE
        pageListener?.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (urlFilter?.isAction(url) == true) {
            actionListener?.onAction(url)
            return true
        }
        if (url == inAppUrl || (inAppUrl == null && navStrategy != InAppNavStrategy.NONE)) {
            // In-app navigation: the view loads the handed-over page (and what follows) as it is.
            if (url == inAppUrl) inAppUrl = null
            return false
        }
        if (needOverride && nonLegacy && request.isForMainFrame) {
            view.loadUrl(url, headers)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val certificate = error.certificate?.x509Certificate
        val trusted = !error.hasError(SslError.SSL_IDMISMATCH) && trustManager != null && certificate != null && try {
            trustManager?.checkServerTrusted(arrayOf(certificate), "RSA")
            true
        } catch (e: CertificateException) {
            false
        }
        if (trusted) handler.proceed() else handler.cancel()
    }
}
