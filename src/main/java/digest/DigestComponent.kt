package digest

/**
 * The digest part of the app's Dagger graph; the app component implements it.
 */
interface DigestComponent
