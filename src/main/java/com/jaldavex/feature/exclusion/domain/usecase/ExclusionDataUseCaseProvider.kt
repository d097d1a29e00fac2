/*
 * Dagger factory for ExclusionDataUseCase. Each get resolves the repository provider and hands it
 * to createUseCase, so every call returns a new use case.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ExclusionDataUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ExclusionDataUseCase> {
  override fun `get`(): ExclusionDataUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ExclusionDataUseCaseProvider = ExclusionDataUseCaseProvider(exclusionRepository)

    // Builds the use case from a repository that is already resolved. The static create only
    // stores the provider.
    public fun createUseCase(exclusionRepository: ExclusionRepository): ExclusionDataUseCase =
        ExclusionDataUseCase(exclusionRepository)
  }
}
