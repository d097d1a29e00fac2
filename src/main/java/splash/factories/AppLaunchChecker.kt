/*
 * Attempts a ShareBox launch and reports the outcome as a Boolean.
 */
package splash.factories

import android.content.Context
import share.ShareBox
import sharebox.ShareBoxBackground

class AppLaunchChecker(
    private val appContext: Context,
) {
    /**
     * Any Exception thrown by the launch is caught and yields false, and a launch that returns
     * normally yields true.
     */
    fun tryLaunch(): Boolean =
        try {
            ShareBox.launch(appContext, ShareBoxBackground)
            true
        } catch (e: Exception) {
            false
        }
}
