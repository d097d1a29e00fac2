package reg.jaldavex.sport.navigation

import android.content.Context
import login.LoginNavigator

class HomeNavigator(
    private val navigator: JaldavexNavigator,
) : LoginNavigator {
    /**
     * The nullable context is passed straight through to JaldavexNavigator.
     */
    override fun openLogin(activity: Context?) = navigator.openLogin(activity)
}
