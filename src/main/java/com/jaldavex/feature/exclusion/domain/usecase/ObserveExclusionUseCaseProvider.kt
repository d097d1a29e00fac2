package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ObserveExclusionUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ObserveExclusionUseCase2> {
  /**
   * Builds a new ObserveExclusionUseCase2 on each call. Nothing is cached, so repeated get() calls
   * never share an instance.
   */
  override fun `get`(): ObserveExclusionUseCase2 =
      createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ObserveExclusionUseCaseProvider = ObserveExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): ObserveExclusionUseCase2 =
        ObserveExclusionUseCase2(exclusionRepository)
  }
}
