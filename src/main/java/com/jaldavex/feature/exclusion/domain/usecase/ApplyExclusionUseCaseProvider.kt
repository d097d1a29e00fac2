/*
 * Dagger factory for ApplyExclusionUseCase. Each get resolves the repository and forced-logout
 * providers, then passes them to createUseCase. The static create only wraps the providers, so
 * nothing is resolved until get runs.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class ApplyExclusionUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
  private val setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>,
) : Factory<ApplyExclusionUseCase> {
  /**
   * Every call resolves both providers again and builds a new use case. Whether the dependencies
   * are shared depends on how those providers are bound.
   */
  override fun `get`(): ApplyExclusionUseCase =
      createUseCase(exclusionRepository.`get`(), setForceLogoutEnabledUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      exclusionRepository: Provider<ExclusionRepository>,
      setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>,
    ): ApplyExclusionUseCaseProvider = ApplyExclusionUseCaseProvider(exclusionRepository,
        setForceLogoutEnabledUseCase)

    // Builds the use case from dependencies that are already resolved, with no Provider involved.
    // The get method goes through this same path.
    public fun createUseCase(
      exclusionRepository: ExclusionRepository,
      setForceLogoutEnabledUseCase: ForceLogoutUseCase,
    ): ApplyExclusionUseCase = ApplyExclusionUseCase(exclusionRepository,
        setForceLogoutEnabledUseCase)
  }
}
