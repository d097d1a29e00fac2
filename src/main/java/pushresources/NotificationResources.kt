package pushresources

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/** The pictures of the push notifications. */
object NotificationResources {
    @DrawableRes
    val smallIcon: Int = R.drawable.ic_notification
}
