/*
 * Lets JavaScript in a web page push view effects into the inherited viewEffect consumer through
 * methods exposed with @JavascriptInterface; each implementer supplies the SessionManager.
 */
package com.jaldavex.androidusermodule.webview

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.jaldavex.user.SessionManager
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

@Keep
interface UserWebViewJsInterface : BaseWebViewJsInterface {
  val userManager: SessionManager

  @JavascriptInterface
  fun livechatbuttonclicked() {
    viewEffect.accept(LiveChatClickedEvent)
  }

  @JavascriptInterface
  fun redirecttologin() {
    // Does nothing when the session is already authenticated.
    if (!userManager.isAuthenticated()) viewEffect.accept(RedirectToLoginEvent)
  }

  object LiveChatClickedEvent : BaseWebViewJsInterface.ViewEffect()
  object RedirectToLoginEvent : BaseWebViewJsInterface.ViewEffect()
}
