/*
 * Shows a fullscreen in-app message for a top loyal spender offer, taken from the launching
 * intent. createIntent stores the message under the extra key that the lazy inAppMessage property
 * reads back. onCreate inflates the layout, injects dependencies and binds the views only when the
 * template is a GenericFullscreen. onResume reports the display to analytics and to the in-app
 * communication manager. The CTA button, the later button and the expiry timer each close the
 * screen.
 */
package com.jaldavex.androidsportmodule.features.inappcomm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.common.analytics.tracking.AnalyticsTracker
import app.common.inappcomm.InAppCommunicationManager
import app.common.sdk.context.AppContextWrapper
import app.common.sdk.extensions.TextStyler
import app.common.sdk.extensions.ViewUtils
import app.common.sport.R
import app.common.sport.di.ComponentInjector
import app.common.sport.navigation.Navigator
import com.jaldavex.androidsportmodule.features.dradalor.DradalorViews
import com.jaldavex.inappcomm.model.GenericFullscreen
import com.jaldavex.inappcomm.model.InAppMessage
import com.jaldavex.sdk.time.widget.ChronoRemainingView
import com.jaldavex.sdk.widget.NoClippingTextView
import com.jaldavex.sdk.widget.RoundedButton
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import javax.inject.Inject

/**
 * Top Loyal Spender In-App Comm is the popup that inform the user about his best loyal Spender offer.
 */
class TopLoyalSpenderActivity : RxAppCompatActivity() {
    /**
     * The value is lazy, so it is first read in onCreate after super.onCreate and then cached for
     * onResume and the click handlers. It throws if the activity was started without the extra.
     */
    private val inAppMessage: InAppMessage by lazy {
        // extract the in-app message from the intent extra
        (intent.getParcelableExtra(InAppMessageExtra)
            ?: throw IllegalStateException("TopLoyalSpenderActivity need to have the InAppMessageExtra extra param."))
    }

    @Inject internal lateinit var inAppCommunicationManager: InAppCommunicationManager
    @Inject internal lateinit var sportNavigator: Navigator
    @Inject internal lateinit var analyticsManager: AnalyticsTracker

    /**
     * The base context is wrapped before super is called, so later getString and resource lookups
     * go through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_inappcomm_top_loyal_spenders)

        // The injected managers must be set before onResume reads them, and onResume runs after
        // onCreate returns.
        ComponentInjector.component(this).inject(this)

        val inAppMessage = this.inAppMessage
        val inAppTemplate = inAppMessage.template
        // For any other template type, no view is bound. The layout shows its defaults, and
        // onResume still tracks the display.
        if (inAppTemplate is GenericFullscreen) {
            bindFullscreen(inAppTemplate, inAppMessage.expirationLocalTimestampMs)
        }
    }

    /**
     * onResume runs each time the activity comes back to the foreground, so the display tracking
     * and both manager calls repeat, for example after the user leaves the app and returns.
     */
    override fun onResume() {
        super.onResume()
        // Track impression analytics
        analyticsManager.trackDisplay(ACTION_NAME, inAppMessage)
        // Update the in app communication manager
        inAppCommunicationManager.onMessageDisplayed(inAppMessage)
        inAppCommunicationManager.markAsDisplayed(inAppMessage.identifier)
    }

    private fun bindFullscreen(
        fullscreen: GenericFullscreen,
        expirationDateLocalMs: Long
    ) {
        findViewById<TextView>(R.id.iac_tls_title_1).also {
            // toUpperCase with no arguments uses the default locale for the conversion.
            it.text = fullscreen.amount.toUpperCase()
            TextStyler.style(it)
        }

        // The exact template name "fullscreen_dradalor" picks dradalor text rendering for the second
        // title, the action and the subline.
        val isDradalor = fullscreen.name == "fullscreen_dradalor"

        if (isDradalor) {
            // The second title is shown only for the dradalor template. For every other template
            // it is hidden.
            findViewById<NoClippingTextView>(R.id.iac_tls_title_2).also {
                ViewUtils.show(it)
                DradalorViews.setDradalorText(it, getString(R.string.inapp_tls_of_freebets).toUpperCase())
                TextStyler.style(it)
            }
        } else {
            findViewById<NoClippingTextView>(R.id.iac_tls_title_2).also {
                ViewUtils.hide(it)
            }
        }

        // The third title always shows the same fixed string, whatever the template.
        findViewById<TextView>(R.id.iac_tls_title_3).also {
            it.text = getString(R.string.inapp_tls_offered).toUpperCase()
            TextStyler.style(it)
        }

        if (isDradalor) {
            findViewById<TextView>(R.id.iac_tls_action).also {
                DradalorViews.setDradalorText(it, fullscreen.action)
            }
        } else {
            findViewById<TextView>(R.id.iac_tls_action).also {
                it.text = fullscreen.action
            }
        }

        val underActionValue = fullscreen.sublineAction
        // isNullOrBlank also covers whitespace, so a subline of "  " hides the view just as null
        // or "" does.
        if (underActionValue.isNullOrBlank()) {
            findViewById<TextView>(R.id.iac_tls_subline_action).also { ViewUtils.hide(it) }
        } else {
            if (isDradalor) {
                findViewById<TextView>(R.id.iac_tls_subline_action).also {
                    ViewUtils.show(it)
                    DradalorViews.setDradalorText(it, underActionValue)
                }
            } else {
                findViewById<TextView>(R.id.iac_tls_subline_action).also {
                    ViewUtils.show(it)
                    it.text = underActionValue
                }
            }
        }

        // The countdown ends at the message's local expiration timestamp, and the screen closes
        // itself when it reaches zero.
        findViewById<ChronoRemainingView>(R.id.iac_tls_timer).also {
            it.setEndTime(expirationDateLocalMs)
            it.setOnTimerReachZero { finish() }
        }

        findViewById<RoundedButton>(R.id.iac_tls_cta).also {
            it.text = fullscreen.actionCta
            // The CTA click tracks the click with true, navigates to the template's link with the
            // template name as origin, and then finishes.
            it.setOnClickListener {
                analyticsManager.trackClick(inAppMessage, true)
                sportNavigator.navigate(this, fullscreen.actionCtaLink, origin = fullscreen.name)
                finish()
            }
        }

        findViewById<Button>(R.id.iac_tls_later).also {
            it.setText(R.string.inapp_tls_later)
            // The later button tracks the click with false and finishes without navigating
            // anywhere.
            it.setOnClickListener {
                analyticsManager.trackClick(inAppMessage, false)
                finish()
            }
        }
    }

    /**
     * ACTION_NAME labels the display event. InAppMessageExtra is the intent key shared by
     * createIntent and the lazy reader.
     */
    companion object {
        // InAppMessage analytics action name
        private const val ACTION_NAME = "TopLoyalSpenders"

        // Extra data needed to display the top loyal spender data
        private const val InAppMessageExtra = "InAppMessageExtra"

        /**
         * Create an intent to display the TopLoyalSpenderActivity with the needed extra params.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent =
            Intent(context, TopLoyalSpenderActivity::class.java).apply {
                // The key written here must match the one read by getParcelableExtra, or the lazy
                // property throws IllegalStateException.
                putExtra(InAppMessageExtra, inAppMessage)
            }
    }
}
