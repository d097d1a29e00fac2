package bonus

/**
 * The bonus part of the app's Dagger graph; the app component implements it.
 */
interface BonusComponent
