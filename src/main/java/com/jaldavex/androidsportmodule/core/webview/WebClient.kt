package com.jaldavex.androidsportmodule.core.webview

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader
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

    /** The page address could not be fetched: nothing is loading any more. */
    fun onUrlFetchFailed() = hideLoader()

    override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageListener?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageListener?.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (urlFilter?.isAction(url) == true) {
            actionListener?.onAction(url)
            return true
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
        val trusted = trustManager != null && certificate != null && try {
            trustManager?.checkServerTrusted(arrayOf(certificate), "RSA")
            true
        } catch (e: CertificateException) {
            false
        }
        if (trusted) handler.proceed() else handler.cancel()
    }
}
