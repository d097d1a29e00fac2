package favorites

/**
 * The favorites part of the app's Dagger graph; the app component implements it.
 */
interface FavoritesComponent
