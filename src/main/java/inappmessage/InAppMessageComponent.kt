package inappmessage

/**
 * The in app message part of the app's Dagger graph; the app component implements it.
 */
interface InAppMessageComponent
