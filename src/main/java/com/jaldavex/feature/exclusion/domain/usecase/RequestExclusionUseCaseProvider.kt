/*
 * Dagger factory for RequestExclusionUseCase. Each get resolves three providers (repository,
 * credentials storage and forced logout) and builds a new use case through createUseCase. The
 * static create only stores the providers, deferring resolution to get.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

public class RequestExclusionUseCaseProvider(
  private val exclusionRepository: Provider<ExclusionRepository>,
  private val userRepository: Provider<CredentialsStorage>,
  private val setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>,
) : Factory<RequestExclusionUseCase> {
  /**
   * The providers are resolved in constructor order on every call. None of the resolved objects is
   * kept between calls.
   */
  override fun `get`(): RequestExclusionUseCase =
      createUseCase(exclusionRepository.`get`(), userRepository.`get`(),
      setForceLogoutEnabledUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      exclusionRepository: Provider<ExclusionRepository>,
      userRepository: Provider<CredentialsStorage>,
      setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>,
    ): RequestExclusionUseCaseProvider = RequestExclusionUseCaseProvider(exclusionRepository,
        userRepository, setForceLogoutEnabledUseCase)

    // Builds the use case from already resolved dependencies. The argument order must match
    // RequestExclusionUseCase's constructor: repository, credentials storage, then forced logout.
    public fun createUseCase(
      exclusionRepository: ExclusionRepository,
      userRepository: CredentialsStorage,
      setForceLogoutEnabledUseCase: ForceLogoutUseCase,
    ): RequestExclusionUseCase = RequestExclusionUseCase(exclusionRepository, userRepository,
        setForceLogoutEnabledUseCase)
  }
}
