package app.common.sport.navigation

import android.app.Activity

/** Where the legacy sport screens navigate to; the app implements it. */
interface Navigator {
    /** Opens the home screen; clearTask drops the screens above it. */
    fun goToHome(activity: Activity, clearTask: Boolean)

    fun goToLogin(activity: Activity)
}
