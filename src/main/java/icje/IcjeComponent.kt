package icje

/**
 * The icje part of the app's Dagger graph; the app component implements it.
 */
interface IcjeComponent
