package kyc

/**
 * The kyc part of the app's Dagger graph; the app component implements it.
 */
interface KycComponent
