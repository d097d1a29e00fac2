package externallink

import android.content.Context
import webview3.WebUrl

/**
 * Opens a link outside the app (in the browser).
 */
interface ExternalLinkNavigator {
    fun openExternalUrl(context: Context, url: WebUrl)
}
