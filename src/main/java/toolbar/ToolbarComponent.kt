package toolbar

/**
 * The toolbar part of the app's Dagger graph; the app component implements it.
 */
interface ToolbarComponent
