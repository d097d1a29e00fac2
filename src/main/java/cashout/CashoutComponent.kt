package cashout

/**
 * The cashout part of the app's Dagger graph; the app component implements it.
 */
interface CashoutComponent
