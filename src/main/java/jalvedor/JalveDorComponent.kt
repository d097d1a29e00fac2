package jalvedor

/**
 * The jalve dor part of the app's Dagger graph; the app component implements it.
 */
interface JalveDorComponent
