package app.login.di

import android.app.Activity

/**
 * Throws ClassCastException if the application does not implement LoginInjectorProvider.
 */
fun Activity.requireLoginInjector(): LoginInjector =
    (application as LoginInjectorProvider).injector()
