package login

/**
 * The login part of the app's Dagger graph; the app component implements it.
 */
interface LoginComponent
