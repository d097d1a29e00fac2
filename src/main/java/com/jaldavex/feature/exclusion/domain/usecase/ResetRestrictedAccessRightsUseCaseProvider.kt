/*
 * Wires ResetRestrictedAccessRightsUseCase into a Dagger factory. get resolves the repository
 * provider on each call and hands the result to createUseCase, while create wraps a provider into
 * a new factory.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ResetRestrictedAccessRightsUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
) : Factory<ResetRestrictedAccessRightsUseCase> {
  /**
   * Builds a new ResetRestrictedAccessRightsUseCase on every call. No instance is kept between calls.
   */
  override fun `get`(): ResetRestrictedAccessRightsUseCase = createUseCase(exclusionRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(exclusionRepository: Provider<ExclusionRepository>):
        ResetRestrictedAccessRightsUseCaseProvider = ResetRestrictedAccessRightsUseCaseProvider(exclusionRepository)

    // Usable when the repository is already resolved; get also goes through here.
    public fun createUseCase(exclusionRepository: ExclusionRepository): ResetRestrictedAccessRightsUseCase =
        ResetRestrictedAccessRightsUseCase(exclusionRepository)
  }
}
