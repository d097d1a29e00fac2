/*
 * Dialog activity that shows the welcome bonus layout with a single button labelled from the
 * onboarding string. Callers start it with the intent from createIntent.
 */
package com.jaldavex.androidsportmodule.features.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import com.common.app.R

class RegisterWelcomeBonusDialogActivity : BaseAnimatedResizeDialogActivity() {

    /**
     * Builds an explicit intent for this activity, with no extras.
     */
    companion object Launcher {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, RegisterWelcomeBonusDialogActivity::class.java)
        }
    }

    @LayoutRes
    override val contentLayoutId: Int = R.layout.view_welcome_bonus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Configures the base dialog with the ONLY_NEGATIVE button format and the onboarding
        // button label.
        setMessage(
            AppMessageData(null, null, false, ButtonWidthFormat.ONLY_NEGATIVE, null, getString(R.string.freebets_onboarding_button), true, false)
        )
    }
}
