package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class ExclusionDataUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<ExclusionDataUseCase> {
  /**
   * Calls exclusionRepository.get() on every request, so each use case wraps the repository
   * returned at that call.
   */
  override fun `get`(): ExclusionDataUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        ExclusionDataUseCaseProvider = ExclusionDataUseCaseProvider(exclusionRepository)

    // Direct construction path for callers that already hold a repository.
    public fun createUseCase(exclusionRepository: ExclusionRepository): ExclusionDataUseCase =
        ExclusionDataUseCase(exclusionRepository)
  }
}
