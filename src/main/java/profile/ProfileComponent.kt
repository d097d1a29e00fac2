package profile

/**
 * The profile part of the app's Dagger graph; the app component implements it.
 */
interface ProfileComponent
