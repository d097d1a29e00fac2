package documents

/**
 * The documents part of the app's Dagger graph; the app component implements it.
 */
interface DocumentsComponent
