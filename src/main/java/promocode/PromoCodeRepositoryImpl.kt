/*
 * Implements PromoCodeRepository by passing each promo code unchanged to the API client for
 * checking or applying, and returns the client's results as they are.
 */
package promocode

import promocodeapi.PromoCodeApiClient
import promocodedomain.PromoCodeRepository

class PromoCodeRepositoryImpl(
    private val promoCodeApiClient: PromoCodeApiClient
) : PromoCodeRepository {

    override fun checkPromoCode(code: String) =
        promoCodeApiClient.checkPromoCode(code)

    override fun applyPromoCode(code: String) =
        promoCodeApiClient.applyPromoCode(code)
}
