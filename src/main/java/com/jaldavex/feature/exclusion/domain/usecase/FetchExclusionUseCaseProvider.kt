package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class FetchExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<FetchExclusionUseCase> {
  /**
   * Each call builds a new FetchExclusionUseCase from the repository returned at that moment.
   * Instances are never reused.
   */
  override fun `get`(): FetchExclusionUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        FetchExclusionUseCaseProvider = FetchExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): FetchExclusionUseCase =
        FetchExclusionUseCase(exclusionRepository)
  }
}
