package winnings

/**
 * The winnings part of the app's Dagger graph; the app component implements it.
 */
interface WinningsComponent
