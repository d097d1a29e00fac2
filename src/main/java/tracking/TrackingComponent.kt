package tracking

/**
 * The tracking part of the app's Dagger graph; the app component implements it.
 */
interface TrackingComponent
