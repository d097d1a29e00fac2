/*
 * Declares methods the web page can call through the JavaScript bridge. One forwards a fixed set
 * of registration and deposit screen names to analytics. The other records a login and passes the
 * user model and token on to the register manager.
 */
package com.jaldavex.register.deprecated

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.core.tracking.analytics.AnalyticsManager
import com.jaldavex.androidusermodule.core.helper.RegisterHelper
import com.jaldavex.register.RegisterManager
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

@Keep
interface RegisterWebViewJsInterface : BaseWebViewJsInterface {
    val registerHelper: RegisterHelper
    val registerManager: RegisterManager
    val analyticsManager: AnalyticsManager

    @JavascriptInterface
    fun ssogoogletagmanagerpushscreen(screenName: String) {
        // Any screen name other than these four is dropped without being tracked.
        when (screenName) {
            "Register/Step1",
            "Register/Step2",
            "Register/Step3",
            "Deposit" ->
                analyticsManager.trackScreen(screenName = screenName)
        }
    }

    @JavascriptInterface
    @Suppress("UNUSED")
    fun ssoregisterlogin(userModel: String, userToken: String) {
        // The first-login state is taken before saveLoginAction runs, and that earlier value is
        // what login receives.
        val isFirstLogin = registerHelper.userNeverBeenLoggedIn()
        registerHelper.saveLoginAction()
        registerManager.login(userModel, userToken, isFirstLogin)
    }
}
