package pelladex

/**
 * The pella dex part of the app's Dagger graph; the app component implements it.
 */
interface PellaDexComponent
