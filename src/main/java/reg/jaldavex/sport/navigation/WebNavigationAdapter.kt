package reg.jaldavex.sport.navigation

import android.content.Context
import web.WebPageNavigator
import webview3.WebUrl

/**
 * Adapter for [WebPageNavigator].
 * Delegates to [JaldavexNavigator] to open web urls inside the app.
 */
class WebNavigationAdapter(
    private val navigator: JaldavexNavigator
) : WebPageNavigator {

    override fun openWebPage(context: Context, url: WebUrl?) {
        navigator.openWebUrl(
            context = context,
            url = url,
            shouldOpenInApp = true
        )
    }
}
