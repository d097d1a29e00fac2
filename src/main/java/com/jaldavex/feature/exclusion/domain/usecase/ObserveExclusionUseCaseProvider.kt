package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class ObserveExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<ObserveExclusionUseCase2> {
  /**
   * Builds a new ObserveExclusionUseCase2 on each call. Nothing is cached, so repeated get() calls
   * never share an instance.
   */
  override fun `get`(): ObserveExclusionUseCase2 =
      createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        ObserveExclusionUseCaseProvider = ObserveExclusionUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository): ObserveExclusionUseCase2 =
        ObserveExclusionUseCase2(exclusionRepository)
  }
}
