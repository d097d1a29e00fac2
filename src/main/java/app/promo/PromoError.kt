/*
 * Carries one ErrorType so a promo failure travels as data.
 */
package app.promo

data class PromoError(
    val type: ErrorType
)
