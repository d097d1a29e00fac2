/*
 * Exposes the WebView CookieManager through a property calling getInstance on each read.
 */
package app.webview.cookie

import android.webkit.CookieManager

class CookieManagerProvider {
    val cookieManager: CookieManager
        get() = CookieManager.getInstance()
}
