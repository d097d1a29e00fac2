package style

/**
 * The style part of the app's Dagger graph; the app component implements it.
 */
interface StyleComponent
