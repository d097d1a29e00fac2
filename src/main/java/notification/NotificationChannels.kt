/*
 * createChannels registers one channel through the private createChannel helper, which looks up
 * NotificationManager from the given context and hands it the built channel.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper

object NotificationChannels {

    private fun createChannel(
        context: ContextWrapper,
        channelId: String,
        name: String,
        description: String,
        importance: Int
    ) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(channelId, name, importance)

        channel.apply {
            this.description = description
        }

        manager.createNotificationChannel(channel)
    }


    /**
     * Creates the single channel with default importance; notifications reach it by referencing
     * this channel id.
     */
    fun createChannels(contextWrapper: ContextWrapper) {
        createChannel(
            contextWrapper,
            "jaldavex_notifications",
            "acmebet",
            "News and updates go into this channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
    }
}
