package promocode

/**
 * Implemented by the Application, which hands out its app component as the promo code component.
 */
interface PromoCodeComponentProvider {
    fun promoCodeComponent(): PromoCodeComponent
}
