package com.jaldavex.feature.login.domain.usecase

import com.jaldavex.feature.login.data.repository.ForceLogoutRepository

class ForceLogoutUseCase(private val forceLogoutRepository: ForceLogoutRepository) {

    /**
     * Forwards the flag unchanged and returns whatever the repository returns.
     */
    operator fun invoke(enabled: Boolean) = forceLogoutRepository.setForceLogoutEnabled(enabled)
}
