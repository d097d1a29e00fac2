package injection

import android.app.Activity
import notifications.NotificationsComponentProvider

/**
 * Finds the injector of the notification screens: the app component, which the Application hands
 * out as its notifications component and which implements notification.injection.NotificationInjector.
 */
object NotificationInjector {
    fun get(activity: Activity): notification.injection.NotificationInjector =
        (activity.application as NotificationsComponentProvider).notificationsComponent()
            as notification.injection.NotificationInjector
}
