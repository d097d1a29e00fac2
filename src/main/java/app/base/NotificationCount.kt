package app.base

/**
 * The number of unread notifications, as the notification stream hands it to the headers and the
 * account screen.
 */
data class NotificationCount(val count: Int)
