/*
 * Runs fetchExclusionStatus with force logout switched off, and clears stored credentials once the
 * request succeeds.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import com.github.michaelbull.result.Result
import repository.ExclusionRepository

class LiftExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
    private val userRepository: CredentialsStorage,
    private val setForceLogoutEnabledUseCase: ForceLogoutUseCase,
) {
    suspend fun execute(): Result<Unit, Throwable> {
        // Force logout stays disabled unless the request fails
        setForceLogoutEnabledUseCase.setForceLogout(isForceLogoutEnabled = false)
        val result = exclusionRepository.fetchExclusionStatus()
        if (result.isOk) {
            userRepository.clearCredentials()
        }
        // On failure the credentials stay in place and force logout is switched back on. The
        // Result is returned unchanged either way, so callers see the repository's own error.
        if (result.isErr) {
            setForceLogoutEnabledUseCase.setForceLogout(isForceLogoutEnabled = true)
        }
        return result
    }
}
