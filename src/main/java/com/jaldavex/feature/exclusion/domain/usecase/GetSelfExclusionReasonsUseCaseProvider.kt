package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class GetSelfExclusionReasonsUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<GetSelfExclusionReasonsUseCase> {
  /**
   * Builds a new GetSelfExclusionReasonsUseCase on each call. Nothing is cached, so repeated get() calls
   * never share an instance.
   */
  override fun `get`(): GetSelfExclusionReasonsUseCase =
      createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        GetSelfExclusionReasonsUseCaseProvider = GetSelfExclusionReasonsUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): GetSelfExclusionReasonsUseCase =
        GetSelfExclusionReasonsUseCase(exclusionRepository)
  }
}
