package offer

/**
 * The offer part of the app's Dagger graph; the app component implements it.
 */
interface OfferComponent
