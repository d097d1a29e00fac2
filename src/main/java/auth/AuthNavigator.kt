package auth

import android.content.Context

/**
 * The screens around the login: forgotten password, digests and registration; the app implements it in ExternalNavigator.
 */
interface AuthNavigator {
    fun openForgotPassword(context: Context, authToken: String?)

    fun openDigestLogin(context: Context)

    fun openRegister(context: Context)
}
