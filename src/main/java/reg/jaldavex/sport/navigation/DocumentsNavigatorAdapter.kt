/*
 * Opens the documents home through JaldavexNavigator as soon as an activity is attached, so the
 * deposit-allowed gate decides between that screen and the self-excluded message.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import app.activity.ActivityAware

/**
 * Delegates documents navigation to [JaldavexNavigator].
 */
class DocumentsNavigatorAdapter(
        private val navigator: JaldavexNavigator,
) : ActivityAware {

    override fun onActivityAttached(activity: Activity) {
        navigator.openDocumentsHome(activity)
    }
}
