package limits

/**
 * The limits part of the app's Dagger graph; the app component implements it.
 */
interface LimitsComponent
