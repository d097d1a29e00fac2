/*
 * Exposes the repository's observeExclusionResults stream as it is, adding no logic of its own.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

public class GetSelfExclusionReasonsUseCase(
  private val exclusionRepository: ExclusionRepository,
) {
  public fun observeExclusion() =
      exclusionRepository.observeExclusionResults()
}
