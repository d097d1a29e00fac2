/*
 * Passes the referral code unchanged to the repository's promo code check and returns its result.
 */
package com.jaldavex.feature.register.domain.usecase

import promocodedomain.PromoCodeRepository

class PromocodeUseCase(private val promocodeRepository: PromoCodeRepository) {

    fun execute(referralCode: String) = promocodeRepository.checkPromoCode(referralCode)
}
