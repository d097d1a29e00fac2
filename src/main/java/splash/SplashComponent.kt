package splash

/**
 * The splash part of the app's Dagger graph; the app component implements it.
 */
interface SplashComponent
