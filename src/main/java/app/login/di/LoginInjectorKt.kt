package app.login.di

import android.app.Activity
import login.LoginComponent
import login.LoginComponentProvider

/**
 * Throws ClassCastException if the application does not implement LoginComponentProvider.
 */
fun Activity.requireLoginInjector(): LoginComponent =
    (application as LoginComponentProvider).loginComponent()
