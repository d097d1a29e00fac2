package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class RequestExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
  private val userRepository: a_2<CredentialsStorage>,
  private val setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>,
) : c_2<RequestExclusionUseCase> {
  /**
   * All three dependencies are resolved again on each call, in constructor order, and a new use
   * case is built. Nothing is cached.
   */
  override fun `get`(): RequestExclusionUseCase =
      createUseCase(exclusionRepository.`get`(), userRepository.`get`(),
      setForceLogoutEnabledUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      exclusionRepository: a_2<ExclusionRepository>,
      userRepository: a_2<CredentialsStorage>,
      setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>,
    ): RequestExclusionUseCaseProvider = RequestExclusionUseCaseProvider(exclusionRepository,
        userRepository, setForceLogoutEnabledUseCase)

    // Argument order must match RequestExclusionUseCase's constructor: exclusion repository,
    // credentials storage, then the force-logout use case.
    public fun createUseCase(
      exclusionRepository: ExclusionRepository,
      userRepository: CredentialsStorage,
      setForceLogoutEnabledUseCase: ForceLogoutUseCase,
    ): RequestExclusionUseCase = RequestExclusionUseCase(exclusionRepository, userRepository,
        setForceLogoutEnabledUseCase)
  }
}
