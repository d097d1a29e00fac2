package app.format

import android.app.Activity
import android.view.WindowManager
import build.constants.AppBuildMode
import build.constants.AppEnvironment

/**
 * Utility class to apply security measures to an Activity's Window,
 * specifically the FLAG_SECURE flag, to prevent screen recording and screenshots
 * in production release builds.
 */
class SecureWindowApplier(
    private val appBuildMode: AppBuildMode,
    private val appEnvironment: AppEnvironment
) {

    /**
     * Applies the FLAG_SECURE to the given activity's window if the application
     * runs in the production environment with a release build.
     *
     * FLAG_SECURE keeps the window content out of screenshots, screen recordings
     * and task switcher previews.
     */
    fun applySecureFlag(activity: Activity) {
        // Only apply FLAG_SECURE for production release builds.
        if (appEnvironment == AppEnvironment.PROD &&
            appBuildMode == AppBuildMode.RELEASE
        ) {
            // Using FLAG_SECURE as both value and mask sets only that flag and leaves other window
            // flags as they are. Nothing here ever clears it.
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
