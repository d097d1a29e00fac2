/*
 * Shows a dialog that explains the freebets offer, on top of an animated, resizable dialog base.
 * onCreate first injects dependencies, then sets a dismissable message with one button, fills the
 * title from HTML, and styles two body texts with spans. Last, it records an analytics display
 * event. The start helper launches the activity with a transition bundle built from an optional
 * source view.
 */
package com.jaldavex.androidsportmodule.features.dradalor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import app.common.sdk.extensions.ClickSpanHelper
import app.common.sdk.extensions.ContextColors
import app.common.sdk.extensions.FontSpanHelper
import app.common.sdk.extensions.HtmlHelper
import app.common.sdk.extensions.SizeSpanHelper
import app.common.sdk.extensions.StyleSpanHelper
import app.common.sport.R
import app.common.sport.di.ComponentInjector
import app.common.user.config.AppConfiguration
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidusermodule.android.BaseAnimatedDialogActivity
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import javax.inject.Inject

class DradalorInfoDialogActivity : BaseAnimatedResizeDialogActivity() {

    @Inject
    lateinit var userManager: AppConfiguration

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before analyticsManager is used at the end of onCreate, because
        // reading a lateinit field before it is set throws UninitializedPropertyAccessException.
        ComponentInjector.component(this).inject(this)

        setMessage(
                AppMessageData(
                        dismissable = true,
                        positiveBtnText = getString(R.string.freebets_onboarding_button),
                        buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE
                )
        )

        (findViewById<View>(R.id.dradalor_info_title) as TextView).text = HtmlHelper.fromHtml(
                getString(
                        R.string.tooltip_dradalor_title2
                )
        )

        // The colour is resolved once and reused for the bold tags in both body texts.
        val black: Int = ContextColors.color(this, R.color.black)
        val keyword = getString(R.string.freebets_label)

        (findViewById<View>(R.id.dradalor_info_text1) as TextView).text =
                SpannableString.valueOf(getString(R.string.freebets_onboarding_text)).apply {

                    // All spans go onto the same SpannableString in order: links first, then
                    // bold-tag colouring, then colour, size and bold font for each match of the
                    // freebets keyword.
                    ClickSpanHelper.applyLinks(this, this@DradalorInfoDialogActivity)
                    StyleSpanHelper.colorTag(this, "b", black)
                    StyleSpanHelper.colorWord(this, keyword, black)
                    SizeSpanHelper.resizeWord(this, keyword, 3)
                    FontSpanHelper.setFont(this, keyword,
                            ContextColors.font(this@DradalorInfoDialogActivity, R.font.bold))
                }

        (findViewById<View>(R.id.dradalor_info_text2) as TextView).text =
                SpannableString.valueOf(getString(R.string.freebets_onboarding_text2)).apply {
                    ClickSpanHelper.applyLinks(this, this@DradalorInfoDialogActivity)
                    // The second text gets only links and bold-tag colouring, so the keyword is
                    // not highlighted here.
                    StyleSpanHelper.colorTag(this, "b", black)
                }

        // This runs in onCreate, so the event is tracked on every creation, including when the
        // activity is recreated after a configuration change.
        analyticsManager.trackDradalorInfoDisplayed()
    }

    /**
     * Exposes the dialog layout id to the base class through the overridden property.
     */
    override val contentLayoutId: Int get() = R.layout.dialog_dradalor_info

    companion object {
        @JvmStatic
        fun start(activity: Activity, view: View?) {
            // The view may be null, and it is passed to makeTransitionBundle unchanged.
            activity.startActivity(Intent(activity, DradalorInfoDialogActivity::class.java),
                    BaseAnimatedDialogActivity.makeTransitionBundle(activity, view))
        }
    }
}
