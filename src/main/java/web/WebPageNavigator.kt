package web

import android.content.Context
import webview3.WebUrl

/**
 * Opens a web page by its url; the app implements it in WebNavigationAdapter.
 */
interface WebPageNavigator {
    fun openWebPage(context: Context, url: WebUrl?)
}
