/*
 * Wraps a LimitsRepository and returns its fetchLimits result from a suspend execute.
 */
package com.jaldavex.feature.limits.domain.usecase

import repository.LimitsRepository

class GetLimitsUseCase(
  private val limitsRepository: LimitsRepository
) {

  suspend fun execute() = limitsRepository.fetchLimits()
}
