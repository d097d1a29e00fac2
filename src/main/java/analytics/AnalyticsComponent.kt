package analytics

/**
 * The analytics part of the app's Dagger graph; the app component implements it.
 */
interface AnalyticsComponent
