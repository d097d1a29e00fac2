package push

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import notification.NotificationChannels
import pushconfig.PushConfig
import pushresources.NotificationResources
import theme.ColorResIds

class PushManager(private val pushConfig: PushConfig) {

    /**
     * Call once, at application startup. Each call registers a new lifecycle helper, so a second
     * call would add a second callback.
     */
    fun initialize(application: Application) {

        // Init Batch SDK
        Batch.setConfig(Config(pushConfig.apiKey))
        // Lets Batch track the activity lifecycle
        application.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
        // Icon to be displayed when a push notification
        Batch.Push.setSmallIconResourceId(NotificationResources.smallIcon)

        // Color to be displayed when a push notification
        Batch.Push.setNotificationsColor(application.applicationContext.getColor(ColorResIds.notificationColor))

        // Create push notification channels
        NotificationChannels.createChannels(application)
    }

    /**
     * Passes the activity's new intent to Batch unchanged, even when it is null.
     */
    fun onNewIntent(activity: Activity, intent: Intent?) {
        Batch.onNewIntent(activity, intent)
    }

    fun setUserId(userId: String) {
        Batch.User.editor().setIdentifier(userId).save()
    }

    /**
     * Removes the identifier set by setUserId. As there, the edit applies only once save() is
     * called.
     */
    fun clearUserId() {
        Batch.User.editor().setIdentifier(null).save()
    }
}
