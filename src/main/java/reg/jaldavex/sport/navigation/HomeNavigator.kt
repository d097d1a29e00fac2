package reg.jaldavex.sport.navigation

import android.content.Context
import login.LoginNavigator

class HomeNavigator(
    private val navigator: JaldavexNavigator,
) : LoginNavigator, app.common.login.navigation.LoginNavigator {
    /**
     * The nullable context is passed straight through to JaldavexNavigator.
     */
    override fun openLogin(activity: Context?) = navigator.openLogin(activity)

    /** The legacy sport screens' login: the login screen, given the event's params as extras. */
    override fun navigateToLogin(activity: android.app.Activity, params: android.os.Bundle?) {
        activity.startActivity(navigator.createLoginIntent(activity).apply { params?.let(::putExtras) })
    }
}
