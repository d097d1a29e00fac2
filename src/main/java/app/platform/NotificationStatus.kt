/*
 * Reports whether the user has enabled notifications for the app, by asking a
 * NotificationManagerCompat built once from the given context.
 */
package app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Indique si l'utilisateur a activé les notifications */
class NotificationStatus(appContext: Context) {
    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

    fun areNotificationsEnabled(): Boolean {
        return manager.areNotificationsEnabled()
    }
}
