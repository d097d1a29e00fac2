package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class ResetExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<ResetExclusionUseCase> {
  /**
   * Builds a new ResetExclusionUseCase on each call. Callers that need one shared instance must
   * keep the one they got.
   */
  override fun `get`(): ResetExclusionUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        ResetExclusionUseCaseProvider = ResetExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): ResetExclusionUseCase =
        ResetExclusionUseCase(exclusionRepository)
  }
}
