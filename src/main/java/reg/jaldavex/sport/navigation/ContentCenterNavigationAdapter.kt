package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.feature.contentcenter.ui.ContentCenterNavigator

/**
 * Adapter for [ContentCenterNavigator].
 * Opens the main screen through [JaldavexNavigator], clearing the task stack.
 */
class ContentCenterNavigationAdapter(
    private val navigator: JaldavexNavigator
) : ContentCenterNavigator {

    override fun openActivity(activity: Activity) {
        navigator.openPopular(activity, clearTop = true)
    }
}
