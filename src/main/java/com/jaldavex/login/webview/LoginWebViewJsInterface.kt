/*
 * Gives WebView JavaScript a tokenlogout call, which logs out through loginManager and then sends
 * ReloadEffect to viewEffect.
 */
package com.jaldavex.login.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.user.SessionManager
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

@Keep
interface LoginWebViewJsInterface : BaseWebViewJsInterface {
    @JavascriptInterface
    fun tokenlogout() {
        loginManager.logout()
        viewEffect.accept(BaseWebViewJsInterface.ReloadEffect)
    }

    val loginManager: SessionManager
}
