package com.jaldavex.androidsportmodule.core.webview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader

/**
 * Shows [loader] while a page loads and tells the registered [Callback] how loading goes. With
 * needOverride, links open inside the web view rather than in another app.
 */
open class WebViewClientImpl(private val loader: SportLoader?) : WebViewClient() {

    interface Callback {
        fun onLoadingStarted()

        fun onLoadingFinished()

        fun onLoadingError(url: String, errorCode: Int)

        fun onLoadingStopped()

        /** The page has finished loading (told after [onLoadingFinished]). */
        fun onPageFinished() {}

        /** [url] is now drawn in the view; [printContext] is the view's load progress (0-100) then. */
        fun onUrlLoaded(url: String, printContext: Int) {}
    }

    private var callback: Callback? = null
    private val handler = Handler(Looper.getMainLooper())

    var needOverride = false

    /** When true the loader stays a moment after the page has finished, so the page can draw. */
    var hideLoaderWithDelay = false

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun registerCallback(callback: Callback?) = setCallback(callback)

    fun showLoader() {
        handler.removeCallbacksAndMessages(null)
        loader?.visibility = View.VISIBLE
        loader?.startDefaultAnimation()
    }

    fun hideLoader() {
        handler.removeCallbacksAndMessages(null)
        loader?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        showLoader()
        callback?.onLoadingStarted()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (hideLoaderWithDelay) handler.postDelayed({ hideLoader() }, HIDE_LOADER_DELAY_MS) else hideLoader()
        callback?.onLoadingFinished()
        callback?.onPageFinished()
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        callback?.onUrlLoaded(url, view.progress)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            hideLoader()
            callback?.onLoadingError(request.url.toString(), error.errorCode)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!needOverride) return false
        view.loadUrl(request.url.toString())
        return true
    }

    private companion object {
        const val HIDE_LOADER_DELAY_MS = 500L
    }
}
