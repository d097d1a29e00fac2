package search

/**
 * The search part of the app's Dagger graph; the app component implements it.
 */
interface SearchComponent
