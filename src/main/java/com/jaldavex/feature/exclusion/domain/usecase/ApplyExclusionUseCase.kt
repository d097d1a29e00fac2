/*
 * Submits an exclusion with a reason, reactivation date and maximum. Forced logout is switched off
 * before the repository call and switched back on only if that call fails.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import java.util.Date
import repository.ExclusionRepository

public class ApplyExclusionUseCase(
  private val exclusionRepository: ExclusionRepository,
  private val setForceLogoutEnabledUseCase: ForceLogoutUseCase,
) {
  public suspend fun applyExclusion(
    reason: String,
    until: Date,
    max: Int,
  ): Result<Unit, Throwable> {
    setForceLogoutEnabledUseCase.setForceLogout(
        false)
    val result =
        exclusionRepository.submitExclusionWithReactivation(reason, until, max)
    // After a success the flag stays off. After a failure it is restored, and the same failed
    // Result still goes back to the caller.
    result.onFailure {
      setForceLogoutEnabledUseCase.setForceLogout(true)
    }
    return result
  }
}
