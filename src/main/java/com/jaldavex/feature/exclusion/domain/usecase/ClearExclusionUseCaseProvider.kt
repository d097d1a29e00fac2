package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class ClearExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<ClearExclusionUseCase2> {
  /**
   * Builds a new ClearExclusionUseCase2 on every call. No instance is kept between calls.
   */
  override fun `get`(): ClearExclusionUseCase2 = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        ClearExclusionUseCaseProvider = ClearExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): ClearExclusionUseCase2 =
        ClearExclusionUseCase2(exclusionRepository)
  }
}
