package app.common.login.navigation

import android.app.Activity
import android.os.Bundle

/** Opens the login screen from a legacy sport screen. */
interface LoginNavigator {
    fun navigateToLogin(activity: Activity, params: Bundle?)
}
