/*
 * Base for trackers that hold an Android Context. showEvent either logs the event through Timber
 * or posts an auto-cancelling notification, with "No params found" when the text is null. Which of
 * the two happens depends on mode, which starts as LOG.
 */
package analytics7

import android.content.Context
import app.extensions.showNotification
import share.ShareBoxBackground
import timber.log.Timber

abstract class ContextTracker(protected val context: Context) : Tracker {

    override var mode = Tracker.Mode.LOG

    protected fun showEvent(event: Loggable, title: String, text: String?) {
        when (mode) {
            Tracker.Mode.LOG -> Timber.d("Event posted %s", event)
            Tracker.Mode.NOTIFICATION -> context.showNotification(
                ShareBoxBackground.icon,
                title,
                text ?: "No params found",
                autoCancel = true
            )
        }
    }

}
