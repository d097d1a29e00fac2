package notifications

/**
 * The notifications part of the app's Dagger graph; the app component implements it.
 */
interface NotificationsComponent
