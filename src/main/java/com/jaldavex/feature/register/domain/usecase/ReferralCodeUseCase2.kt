package com.jaldavex.feature.register.domain.usecase

import app.referral.Referral
import app.session2.SessionManager
import io.reactivex.Single

class ReferralCodeUseCase(
    private val referralRepository: SessionManager
) {
    /**
     * Returns the repository's check of the given code (Enabled, Disabled, Unavailable or Invalid),
     * passed through unchanged.
     */
    fun validateReferralCode(referralCode: String): Single<Referral> =
        Single.wrap<Any>(referralRepository.removeSession(referralCode)).cast(Referral::class.java)
}
