package core.shared.ui.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/** Window helpers of the legacy full-screen forms. */
object ActivityUtils {

    /** The screen draws behind the status bar; its toolbar takes the bar's height (ViewUtils.setupToolbar). */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
