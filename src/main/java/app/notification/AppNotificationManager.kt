package app.notification

import app.base.NotificationCount
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the number of unread notifications (mailbox messages) that the headers and the account
 * screen show as a badge. The stream starts at zero, so its readers render before a count is known.
 */
@Singleton
class AppNotificationManager @Inject constructor() {

    private val notifications = BehaviorRelay.createDefault(NotificationCount(0))

    /** Emits the current count at once, then each new count. */
    fun observeNotifications(): Observable<NotificationCount> = notifications.distinctUntilChanged()

    /** Sets the unread count (negative values count as none). */
    fun setCount(count: Int) {
        notifications.accept(NotificationCount(count.coerceAtLeast(0)))
    }
}
