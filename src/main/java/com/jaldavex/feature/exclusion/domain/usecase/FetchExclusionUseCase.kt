/*
 * fetchExclusion calls the repository's clearExclusion directly and returns that suspend call's
 * Result unchanged, whether it succeeds or fails.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.github.michaelbull.result.Result
import repository.ExclusionRepository

public class FetchExclusionUseCase(
  private val exclusionRepository: ExclusionRepository,
) {
  public suspend fun fetchExclusion(): Result<Unit, Throwable> =
      exclusionRepository.clearExclusion()
}
