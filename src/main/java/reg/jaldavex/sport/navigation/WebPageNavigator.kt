/*
 * Keeps the footer feature bound only to FooterNavigator, so all six footer destinations, web
 * pages included, open through JaldavexNavigator's routing.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import footer.FooterNavigator
import webview3.WebUrl

/**
 * Implements FooterNavigator by forwarding each call unchanged to JaldavexNavigator, so footer
 * links share its routing.
 */
class WebPageNavigator(
    private val navigator: JaldavexNavigator,
) : FooterNavigator {
    /**
     * The WebUrl, the toolbar flag and the nullable title reach JaldavexNavigator as received, and
     * no defaults are applied here.
     */
    override fun openPublicWebPage(
        context: Context,
        webViewUrl: WebUrl,
        shouldDisplayToolbar: Boolean,
        title: String?,
    ) = navigator.openPublicWebPage(context, webViewUrl, shouldDisplayToolbar, title)

    override fun openChat(context: Context) = navigator.openChat(context)

    override fun openAdmin(context: Context) = navigator.openAdmin(context)

    override fun showRgpdPrivacyCenter(context: Context) = navigator.showRgpdPrivacyCenter(context)

    override fun openGarriRio(context: Context) = navigator.openGarriRio(context)

    override fun openChatbot(context: Context) = navigator.openChatbot(context)
}
