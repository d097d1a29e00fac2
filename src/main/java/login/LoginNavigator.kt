package login

import android.content.Context

/**
 * Opens the login; the app implements it in HomeNavigator.
 */
interface LoginNavigator {
    fun openLogin(activity: Context?)
}
