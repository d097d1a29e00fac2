package notifications

/**
 * Implemented by the Application, which hands out its app component as the notifications component.
 */
interface NotificationsComponentProvider {
    fun notificationsComponent(): NotificationsComponent
}
