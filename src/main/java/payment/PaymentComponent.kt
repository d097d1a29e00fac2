package payment

/**
 * The payment part of the app's Dagger graph; the app component implements it.
 */
interface PaymentComponent
