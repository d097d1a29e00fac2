/*
 * Requests a self-exclusion with no reactivation date. Forced logout is switched off, the request
 * is submitted, stored credentials are cleared on success, and forced logout is switched back on
 * on failure.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import repository.ExclusionRepository

public class RequestExclusionUseCase(
  private val exclusionRepository: ExclusionRepository,
  private val userRepository: CredentialsStorage,
  private val setForceLogoutEnabledUseCase: ForceLogoutUseCase,
) {
  public suspend fun requestExclusion(reason: String): Result<Unit, Throwable> {
    setForceLogoutEnabledUseCase.setForceLogout(
        false)
    // A self-exclusion without reactivation date is permanent; the maximum then plays no part.
    val result =
        exclusionRepository.submitExclusionWithReactivation(reason, reactivationDate = null, maxDurationAllowedInDays = 0)
    // Credentials are cleared only after a successful submission, so a failed request leaves
    // stored credentials untouched.
    result.onSuccess {
      userRepository.clearCredentials()
    }
    // Forced logout is restored only on failure; after success it stays off. Either way the
    // original Result is returned.
    result.onFailure {
      setForceLogoutEnabledUseCase.setForceLogout(true)
    }
    return result
  }
}
