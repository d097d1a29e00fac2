/*
 * Saves a Limits object by passing it straight to updateLimits, returning that call's result.
 */
package com.jaldavex.feature.limits.domain.usecase

import com.jaldavex.feature.limits.domain.model.Limits
import repository.LimitsRepository

class SaveLimitsUseCase(
    private val limitsRepository: LimitsRepository
) {

  suspend fun execute(limits: Limits) = limitsRepository.updateLimits(limits)
}
