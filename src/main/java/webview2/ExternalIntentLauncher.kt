/*
 * Starts activities outside the in-app web view. Dial and email intents are built from the raw url
 * and started directly, while pages open in a styled Custom Tab. Browser launches go through a
 * resolvability check whose Boolean is returned to the caller.
 */
package webview2

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.jaldavex.webview.WebViewAnimations
import extensions.startActivityIfResolvable

class ExternalIntentLauncher {
    /**
     * Creates and initializes an intent to dial.
     */
    private fun createDialIntent(url: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))

    /**
     * Creates and initializes an intent to perform email.
     */
    private fun createEmailIntent(url: String): Intent {
        val mailTo = MailTo.parse(url)
        return Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
            .putExtra(Intent.EXTRA_TEXT, mailTo.body)
            .putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
            .putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
            .setType("message/rfc822")
    }

    fun openCustomTab(
        context: Context,
        url: String,
    ) {
        CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(ContextCompat.getColor(context, android.R.color.white))
                    .build(),
            ).setExitAnimations(context, WebViewAnimations.returnEnter, android.R.anim.fade_out)
            .setStartAnimations(context, android.R.anim.fade_in, WebViewAnimations.launchExit)
            .build()
            .launchUrl(context, Uri.parse(url))
    }

    fun dial(
        context: Context,
        url: String,
    ) {
        context.startActivity(createDialIntent(url))
    }

    fun sendEmail(
        context: Context,
        url: String,
    ) {
        context.startActivity(createEmailIntent(url))
    }

    fun openInBrowser(
        context: Context,
        uri: Uri,
    ): Boolean = context.startActivityIfResolvable(Intent(Intent.ACTION_VIEW, uri))
}
