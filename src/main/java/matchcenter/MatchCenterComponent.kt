package matchcenter

/**
 * The match center part of the app's Dagger graph; the app component implements it.
 */
interface MatchCenterComponent
