/*
 * Dagger factory whose product is ObserveExclusionStatusUseCase. Each get resolves the repository
 * provider afresh and builds a new instance through createUseCase.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ExclusionStateUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ObserveExclusionStatusUseCase> {
  override fun `get`(): ObserveExclusionStatusUseCase =
      createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ExclusionStateUseCaseProvider = ExclusionStateUseCaseProvider(exclusionRepository)

    // Builds the observing use case from an already resolved repository, while create only wraps
    // the provider for later resolution.
    public fun createUseCase(exclusionRepository: ExclusionRepository):
        ObserveExclusionStatusUseCase = ObserveExclusionStatusUseCase(exclusionRepository)
  }
}
