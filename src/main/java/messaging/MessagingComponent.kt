package messaging

/**
 * The messaging part of the app's Dagger graph; the app component implements it.
 */
interface MessagingComponent
