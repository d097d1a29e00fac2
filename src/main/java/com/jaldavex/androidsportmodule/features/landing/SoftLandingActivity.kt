/*
 * Base activity for soft-landing screens that silences the parent's error and logged-out UI hooks
 * and reports each resume to analytics.
 */
package com.jaldavex.androidsportmodule.features.landing

import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.sdk.message.AppMessage

abstract class SoftLandingActivity : JaldavexSportActivity() {

    /**
     * These overrides have empty bodies, so error views, snackbars, error dialogs and the
     * logged-out prompt show nothing here.
     */
    override fun dismissErrorViews() {}

    override fun showSnackbarAppError(messageResId: Int, actionResId: Int, duration: Int) {}

    override fun showDialogAppError(appMessage: AppMessage) {}

    override fun showUserLoggedOutDialog() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first launch.
        mAnalyticsManager.trackSSOEvent("Softlanding")
    }
}
