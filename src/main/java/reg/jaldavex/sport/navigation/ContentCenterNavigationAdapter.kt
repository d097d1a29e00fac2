package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.feature.contentcenter.ui.ContentCenterNavigator

/**
 * Adapter for [ContentCenterNavigator].
 * Opens the main screen through [SportNavigator], clearing the task stack.
 */
class ContentCenterNavigationAdapter(
    private val navigator: SportNavigator
) : ContentCenterNavigator {

    override fun openActivity(activity: Activity) {
        navigator.openMainScreen(activity, shouldClearStack = true)
    }
}
