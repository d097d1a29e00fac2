package app.settings3

import android.app.Activity

fun Activity.getSettingsInjector(): SettingsRouter {
    // Throws ClassCastException if the Application does not implement SettingsRouterProvider.
    val settingsRouter = (application as SettingsRouterProvider).router
    return settingsRouter
}
