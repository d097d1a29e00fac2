// Stand-in for the message handling of the renamed push SDK com.zenvoto.mobileengage (not served by any
// registry), written from the app's calls and the fields its ZenvotoPushHelper reads ("u" custom data,
// "title", "body", "channel_id"): it tells the SDK's messages apart and shows one as a notification
// that opens the app.
package com.zenvoto.mobileengage.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

object b {

    private val nextId = AtomicInteger(1)

    /** Whether the message is one of the SDK's: its data carries the SDK's custom field "u". */
    @JvmStatic
    fun b(data: Map<String, String>?): Boolean = data?.containsKey("u") == true

    /** Shows the message as a notification opening the app; false when it has nothing to show. */
    @JvmStatic
    fun a(context: Context, message: RemoteMessage, settings: j.e.b.b.Settings): Boolean {
        val data = message.data
        val title = data["title"]
        val body = data["body"]
        if (title == null && body == null) return false
        val builder = NotificationCompat.Builder(context, data["channel_id"] ?: settings.defaultChannelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(nextId.getAndIncrement(), builder.build())
        return true
    }
}
