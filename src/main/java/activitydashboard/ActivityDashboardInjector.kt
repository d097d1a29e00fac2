package activitydashboard

import android.app.Activity
import android.content.Context

/**
 * Both casts throw ClassCastException unless the application implements
 * ActivityDashboardInjectorProvider.
 */
internal fun Activity.activityComponent(): ActivityDashboardComponent =
    (application as ActivityDashboardInjectorProvider).component

internal fun Context.contextComponent(): ActivityDashboardComponent =
    (applicationContext as ActivityDashboardInjectorProvider).component
