package wallet

/**
 * The wallet part of the app's Dagger graph; the app component implements it.
 */
interface WalletComponent
