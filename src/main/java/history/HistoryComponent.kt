package history

/**
 * The history part of the app's Dagger graph; the app component implements it.
 */
interface HistoryComponent
