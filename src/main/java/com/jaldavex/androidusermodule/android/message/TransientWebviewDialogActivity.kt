/*
 * Shows a dialog-style activity with an optional title and an HTML body, both taken from an
 * AppMessageData passed in the launching Intent. IntentFactory.createIntent stores the message
 * under EXTRA_APP_MESSAGE_PARCELABLE, and onCreate reads it back under the same key. If the extra
 * is missing, or the configuration changes, the activity finishes instead of showing or rebuilding
 * the content.
 */
package com.jaldavex.androidusermodule.android.message

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.jaldavex.androidusermodule.R
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.message.AppMessageData

class TransientWebviewDialogActivity : BaseAnimatedResizeDialogActivity() {

    override val contentLayoutId = R.layout.activity_webview_dialog_content

    /**
     * Android calls this only for changes the activity handles itself, so here the dialog closes
     * rather than relaying out its content.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        timber.log.Timber.i("Detected a configuration changed: self-finishing")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is null when the Intent has no extra under this key, and that case leads to
        // the finish branch below.
        val parcelableExtra: AppMessageData? =
            intent.getParcelableExtra(IntentFactory.EXTRA_APP_MESSAGE_PARCELABLE)
        parcelableExtra?.let { message ->
            setMessage(message)
            // A null title hides the title view, so no empty header space is left.
            message.title?.let {
                findViewById<TextView>(R.id.webview_animated_dialog_webview_title)!!.text = it
            } ?: run {
                findViewById<TextView>(R.id.webview_animated_dialog_webview_title)!!.hide()
            }

            findViewById<WebView>(R.id.webview_animated_dialog_webview)!!.apply {
                isHorizontalScrollBarEnabled = false
                // A null message loads as an empty page rather than failing, and the null base URL
                // leaves relative links unresolved.
                loadDataWithBaseURL(null, message.message?.toString().orEmpty(), "text/html", "utf-8", null)
                // Consume long clicks
                setOnLongClickListener { true }
            }
        } ?: run {
            // With no message there is nothing to show, so the activity closes at once.
            timber.log.Timber.e("Was waiting a AppMessageParcelable...")
            finish()
        }
    }

    companion object IntentFactory {
        /**
         * The one key shared by createIntent and onCreate, so both must use it.
         */
        internal const val EXTRA_APP_MESSAGE_PARCELABLE = "AppMessage"

        fun createIntent(activity: Activity, appMessageData: AppMessageData): Intent {
            return Intent(activity, TransientWebviewDialogActivity::class.java).apply {
                putExtra(EXTRA_APP_MESSAGE_PARCELABLE, appMessageData)
            }
        }

    }
}
