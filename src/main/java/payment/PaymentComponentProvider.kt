package payment

/**
 * Implemented by the Application, which hands out its app component as the payment component.
 */
interface PaymentComponentProvider {
    fun paymentComponent(): PaymentComponent
}
