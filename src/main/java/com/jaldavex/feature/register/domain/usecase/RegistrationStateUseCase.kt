package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.register.domain.RegisterPresenter

class RegistrationStateUseCase(
    private val registerManager: RegisterPresenter,
) {
    /**
     * Passes the presenter's referral godfather stream through unchanged.
     */
    fun observeRegistration() = registerManager.referralGodfatherRelay
}
