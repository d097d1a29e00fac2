package settings

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system settings page of this app's notifications.
 */
fun Activity.openNotificationSettings() {
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    )
}
