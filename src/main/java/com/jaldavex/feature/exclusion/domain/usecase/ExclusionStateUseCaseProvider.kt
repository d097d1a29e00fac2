package com.jaldavex.feature.exclusion.domain.usecase

import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

/**
 * Each get() call builds a new ObserveExclusionStatusUseCase around whatever
 * exclusionRepository.get() returns at that moment.
 */
public class ExclusionStateUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
) : c_2<ObserveExclusionStatusUseCase> {
  override fun `get`(): ObserveExclusionStatusUseCase =
      createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: a_2<ExclusionRepository>):
        ExclusionStateUseCaseProvider = ExclusionStateUseCaseProvider(exclusionRepository)

    public fun createUseCase(exclusionRepository: ExclusionRepository):
        ObserveExclusionStatusUseCase = ObserveExclusionStatusUseCase(exclusionRepository)
  }
}
