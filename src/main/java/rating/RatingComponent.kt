package rating

/**
 * The rating part of the app's Dagger graph; the app component implements it.
 */
interface RatingComponent
