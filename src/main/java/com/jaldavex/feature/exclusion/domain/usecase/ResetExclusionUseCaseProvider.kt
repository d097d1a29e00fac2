/*
 * Dagger factory for ResetExclusionUseCase. Each get resolves the repository provider and hands it
 * to createUseCase, so every call returns a new use case.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ResetExclusionUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ResetExclusionUseCase> {
  override fun `get`(): ResetExclusionUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ResetExclusionUseCaseProvider = ResetExclusionUseCaseProvider(exclusionRepository)

    // Builds the use case from a repository that is already resolved, without going through a
    // Provider.
    public fun createUseCase(exclusionRepository: ExclusionRepository): ResetExclusionUseCase =
        ResetExclusionUseCase(exclusionRepository)
  }
}
