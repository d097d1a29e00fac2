package sdk

/**
 * The sdk part of the app's Dagger graph; the app component implements it.
 */
interface SdkComponent
