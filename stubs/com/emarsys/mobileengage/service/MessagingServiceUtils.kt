// Stand-in for MessagingServiceUtils, the message handling of the Emarsys Mobile Engage push SDK
// com.emarsys.mobileengage (its legacy version, not served by any registry), written from the app's calls and the
// fields its EmarsysPushHelper reads ("u" custom data, "title", "body", "channel_id"): it tells the SDK's messages
// apart and shows one as a notification that opens the app.
package com.emarsys.mobileengage.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.emarsys.mobileengage.config.OreoConfig
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

object MessagingServiceUtils {

    private val nextId = AtomicInteger(1)

    /** Whether the message is one of the SDK's: its data carries the SDK's custom field "u". */
    @JvmStatic
    fun isMobileEngageMessage(data: Map<String, String>?): Boolean = data?.containsKey("u") == true

    /** Shows the message as a notification opening the app; false when it has nothing to show. */
    @JvmStatic
    fun handleMessage(context: Context, message: RemoteMessage, oreoConfig: OreoConfig): Boolean {
        val data = message.data
        val title = data["title"]
        val body = data["body"]
        if (title == null && body == null) return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, data["channel_id"] ?: defaultChannel(manager, oreoConfig))
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        manager.notify(nextId.getAndIncrement(), builder.build())
        return true
    }

    /** The default channel, made on first use, when the settings enable it; else no channel. */
    private fun defaultChannel(manager: NotificationManager, oreoConfig: OreoConfig): String {
        if (!oreoConfig.isDefaultChannelEnabled) return ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = oreoConfig.defaultChannelName ?: OreoConfig.DEFAULT_CHANNEL_ID
            val channel = NotificationChannel(OreoConfig.DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = oreoConfig.defaultChannelDescription
            manager.createNotificationChannel(channel)
        }
        return OreoConfig.DEFAULT_CHANNEL_ID
    }
}
