package footer

import android.content.Context
import webview3.WebUrl

/**
 * Screens of the app that the footer's links open.
 */
interface FooterNavigator {
    fun openPublicWebPage(context: Context, webViewUrl: WebUrl, shouldDisplayToolbar: Boolean, title: String?)

    fun openChat(context: Context)

    fun openAdmin(context: Context)

    fun showRgpdPrivacyCenter(context: Context)

    fun openGarriRio(context: Context)

    fun openChatbot(context: Context)
}
