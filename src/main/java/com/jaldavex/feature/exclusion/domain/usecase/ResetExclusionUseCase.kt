/*
 * reset passes straight to the repository's resetExclusionRequest; it does not suspend and returns
 * nothing.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

public class ResetExclusionUseCase(
  private val exclusionRepository: ExclusionRepository,
) {
  public fun reset() {
    exclusionRepository.resetExclusionRequest()
  }
}
