package settings

/**
 * The settings part of the app's Dagger graph; the app component implements it.
 */
interface SettingsComponent
