/*
 * Shows a web page in a screen with a footer view that is hidden one second after a page finishes
 * or a URL loads. initWebClient finds both views in the layout, wraps them in FooterWebParams and
 * registers it through setWebClientCallback, so the layout must contain both ids. JavaScript stays
 * off, and onCreate adds the secure flag after base setup.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jaldavex.sdk.extension.hide
import app.base.sport.R

abstract class SportBaseWebWithFooterActivity : SportBaseWebActivity() {

    private class FooterWebParams(
        jsEnabled: Boolean,
        private val webView: SportWebView,
        private val footerView: View,
    ) : SportBaseWebActivity.WebViewCallback(jsEnabled, webView) {
        override fun onPageFinished() {
            super.onPageFinished()
            hideFooterDelayed()
            // WRAP_CONTENT lets the web view height follow the loaded page instead of its layout
            // height.
            webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun onUrlLoaded(url: String, printContext: Int) {
            super.onUrlLoaded(url, printContext)
            hideFooterDelayed()
        }

        /**
         * Every call posts a fresh hide 1000 ms later, and no earlier post is removed, so several
         * pending hides can run.
         */
        private fun hideFooterDelayed() {
            val delay = 1000L
            footerView.postDelayed({
                footerView.hide()
            }, delay)
        }
    }

    override val layoutId: Int = R.layout.activity_sport_base_cs_webview

    override val isJsEnabled: Boolean = false

    override fun initWebClient() {
        val webViewParams = FooterWebParams(
            jsEnabled = isJsEnabled,
            webView = findViewById(R.id.sport_web_view),
            footerView = findViewById(R.id.sport_web_view_footer_view),
        )
        setWebClientCallback(webViewParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSecureFlag()
    }
}
