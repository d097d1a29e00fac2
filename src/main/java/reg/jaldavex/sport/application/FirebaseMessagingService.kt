/*
 * Receives Firebase Cloud Messaging pushes and passes push token changes on to the Emarsys
 * MobileEngage SDK. onMessageReceived hands a message to showNotification only when the Emarsys
 * utility recognises it, and only logs any other message. showNotification first asks the app
 * component to refresh the user and reload messages, which needs the application to be a
 * JaldavexApplication. It then lets the Emarsys SDK show messages that have no deep link, and
 * builds its own notification that opens the link for the rest.
 */
package reg.jaldavex.sport.application

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jaldavex.androidusermodule.core.helper.EmarsysPushHelper
import com.google.firebase.messaging.RemoteMessage
import com.emarsys.mobileengage.MobileEngage
import reg.jaldavex.sport.R
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    @SuppressLint("LogNotTimber")
    private fun showNotification(message: RemoteMessage) {
        // The link comes from the message's data map; null or empty selects the SDK path below.
        val link = EmarsysPushHelper.deepLink(message.data)

        (applicationContext as? JaldavexApplication)?.appComponent?.let {
            it.userManager().requestRefresh()
            // subscribe() with no handlers only starts the fetch, and the result is not used here.
            it.messagesManager().getMessages().subscribe()
        }

        if (link.isNullOrEmpty()) {
            // Without a deep link the Emarsys SDK builds the notification itself
            val config = MobileEngage.getConfig()
            com.emarsys.mobileengage.service.MessagingServiceUtils.handleMessage(this, message, config.oreoConfig)
        } else {
            val uri = Uri.parse(link)
            if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                // If an activity that handles the link is already in the task, the activities
                // above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // FLAG_ONE_SHOT lets the pending intent be sent once, and FLAG_IMMUTABLE stops
                // whoever receives it from changing the intent.
                val postIntent = PendingIntent
                        .getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

                // The channel is taken from the payload, so the sender picks it.
                val channelId = EmarsysPushHelper.channelId(message.data)

                val builder = NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(ContextCompat.getColor(this, R.color.backgroundNotification))
                        .setContentTitle(EmarsysPushHelper.title(message.data))
                        .setContentText(EmarsysPushHelper.body(message.data))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(EmarsysPushHelper.body(message.data)))
                        .setAutoCancel(true)
                        .setContentIntent(postIntent)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notification = builder.build()
                // The fixed id 0 means each new deep-link notification replaces the one still
                // shown.
                notificationManager.notify(0, notification)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (com.emarsys.mobileengage.service.MessagingServiceUtils.isMobileEngageMessage(remoteMessage.data)) {
            showNotification(remoteMessage)
        } else {
            Timber.d("Firebase on message received")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new FCM token goes to MobileEngage, so Emarsys can keep sending pushes to this
        // device.
        MobileEngage.setPushToken(token)
    }

}
