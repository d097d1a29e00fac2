package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ClearExclusionUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ClearExclusionUseCase2> {
  /**
   * Builds a new ClearExclusionUseCase2 on every call. No instance is kept between calls.
   */
  override fun `get`(): ClearExclusionUseCase2 = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ClearExclusionUseCaseProvider = ClearExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): ClearExclusionUseCase2 =
        ClearExclusionUseCase2(exclusionRepository)
  }
}
