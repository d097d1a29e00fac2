/*
 * Returns the repository's current exclusion state directly and adds no logic of its own.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

public class ExclusionDataUseCase(
  private val exclusionRepository: ExclusionRepository,
) {
  public fun getExclusion() = exclusionRepository.getCurrentExclusionState()
}
