package com.jaldavex.androidusermodule.webview

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import app.user.manager.UserManager
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

/**
 * Keeping these names lets page JavaScript still find the methods after shrinking.
 */
@Keep
interface UserWebViewJsInterface : BaseWebViewJsInterface {
  val userManager: UserManager

  @JavascriptInterface
  fun livechatbuttonclicked() {
    viewEffect.accept(LiveChatClickedEvent)
  }

  /**
   * Calls from a page whose user is already logged in are dropped, not forwarded.
   */
  @JavascriptInterface
  fun redirecttologin() {
    if (!userManager.isLoggedIn()) viewEffect.accept(RedirectToLoginEvent)
  }

  object LiveChatClickedEvent : BaseWebViewJsInterface.ViewEffect()
  object RedirectToLoginEvent : BaseWebViewJsInterface.ViewEffect()
}
