/*
 * Hands one data-only RemoteMessage to a FirebaseMessagingService built by Robolectric, then reads
 * back what the service posted to the NotificationManager. The data map carries a title, a body, a
 * channel id, and a JSON string under the key u. The deep_link inside that JSON is expected as the
 * data of the notification's content intent.
 */
package reg.jaldavex.sport.application

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push carrying a deep link is shown as a notification that opens the link. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Test
    fun `a push with a deep link shows its title and body and opens the link`() {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(
                mapOf(
                    "u" to """{"deep_link":"jaldavex://sports"}""",
                    "title" to "Kick-off",
                    "body" to "Your match starts now",
                    "channel_id" to "sport",
                )
            )
            .build()

        // The method is called directly, and the checks that follow run without idling any looper.
        service.onMessageReceived(message)

        // single() fails if the push posted no notification or more than one.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("Kick-off", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your match starts now", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("sport", notification.channelId)
        // The saved intent of the content PendingIntent must carry the deep link taken from the u
        // entry.
        assertEquals(Uri.parse("jaldavex://sports"), shadowOf(notification.contentIntent).savedIntent.data)
    }
}
