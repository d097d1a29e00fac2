package com.jaldavex.feature.register.domain.usecase

import app.session2.SessionManager

class ReferralCodeUseCase(
    private val referralRepository: SessionManager
) {
    /**
     * Returns whatever removeSession yields for the given code, passed through unchanged.
     */
    fun validateReferralCode(referralCode: String) =
        referralRepository.removeSession(referralCode)
}
