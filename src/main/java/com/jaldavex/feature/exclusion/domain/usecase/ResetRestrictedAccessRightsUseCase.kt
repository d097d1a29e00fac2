/*
 * clear() delegates to the repository's resetExclusionState; the use case keeps no state of its
 * own.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

public class ResetRestrictedAccessRightsUseCase(
  private val exclusionRepository: ExclusionRepository,
) {
  public fun clear() {
    exclusionRepository.resetExclusionState()
  }
}
