package update

/**
 * The update part of the app's Dagger graph; the app component implements it.
 */
interface UpdateComponent
