package offer

/**
 * Implemented by the Application, which hands out its app component as the offer component.
 */
interface OfferComponentProvider {
    fun offerComponent(): OfferComponent
}
