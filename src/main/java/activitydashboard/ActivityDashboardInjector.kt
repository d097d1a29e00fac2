/*
 * Lets activities and other contexts get the dashboard component from the application: an Activity
 * casts its application, and any Context casts its applicationContext.
 */
package activitydashboard

import android.app.Activity
import android.content.Context

/**
 * Both casts throw ClassCastException unless the application implements
 * ActivityDashboardComponentProvider.
 */
internal fun Activity.activityComponent(): ActivityDashboardComponent =
    (application as ActivityDashboardComponentProvider).activityDashboardComponent()

internal fun Context.contextComponent(): ActivityDashboardComponent =
    (applicationContext as ActivityDashboardComponentProvider).activityDashboardComponent()
