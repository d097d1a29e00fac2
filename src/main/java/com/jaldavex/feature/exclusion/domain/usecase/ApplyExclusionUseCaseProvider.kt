package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import mo0.c_2
import repository.ExclusionRepository
import vq0.a_2

public class ApplyExclusionUseCaseProvider(
  private val exclusionRepository: a_2<ExclusionRepository>,
  private val setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>,
) : c_2<ApplyExclusionUseCase> {
  /**
   * Both dependencies are fetched again on each call, so every use case wraps the instances
   * returned at that moment.
   */
  override fun `get`(): ApplyExclusionUseCase =
      createUseCase(exclusionRepository.`get`(), setForceLogoutEnabledUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      exclusionRepository: a_2<ExclusionRepository>,
      setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>,
    ): ApplyExclusionUseCaseProvider = ApplyExclusionUseCaseProvider(exclusionRepository,
        setForceLogoutEnabledUseCase)

    // Parameter order mirrors ApplyExclusionUseCase's constructor.
    public fun createUseCase(
      exclusionRepository: ExclusionRepository,
      setForceLogoutEnabledUseCase: ForceLogoutUseCase,
    ): ApplyExclusionUseCase = ApplyExclusionUseCase(exclusionRepository,
        setForceLogoutEnabledUseCase)
  }
}
