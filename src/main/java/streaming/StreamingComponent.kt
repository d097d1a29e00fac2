package streaming

/**
 * The streaming part of the app's Dagger graph; the app component implements it.
 */
interface StreamingComponent
