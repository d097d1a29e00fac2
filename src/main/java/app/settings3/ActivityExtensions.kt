package app.settings3

import android.app.Activity

fun Activity.getSettingsInjector(): SettingsRouter {
    // Throws ClassCastException if the Application does not implement SettingsRouterProvider.
    return (application as SettingsRouterProvider).router
}
