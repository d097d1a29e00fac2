package chat

/**
 * The chat part of the app's Dagger graph; the app component implements it.
 */
interface ChatComponent
