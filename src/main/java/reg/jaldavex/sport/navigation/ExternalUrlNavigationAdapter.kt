package reg.jaldavex.sport.navigation

import android.content.Context
import externallink.ExternalLinkNavigator
import webview3.WebUrl

/**
 * Adapter for [ExternalLinkNavigator].
 * Delegates to [JaldavexNavigator] to open urls outside of the app.
 */
class ExternalUrlNavigationAdapter(
    private val navigator: JaldavexNavigator
) : ExternalLinkNavigator {

    override fun openExternalUrl(context: Context, url: WebUrl) {
        navigator.openWebUrl(
            context = context,
            url = url,
            shouldOpenInApp = false
        )
    }
}
