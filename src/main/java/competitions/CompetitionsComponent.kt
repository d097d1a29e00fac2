package competitions

/**
 * The competitions part of the app's Dagger graph; the app component implements it.
 */
interface CompetitionsComponent
