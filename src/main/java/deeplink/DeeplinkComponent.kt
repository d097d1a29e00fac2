package deeplink

/**
 * The deeplink part of the app's Dagger graph; the app component implements it.
 */
interface DeeplinkComponent
