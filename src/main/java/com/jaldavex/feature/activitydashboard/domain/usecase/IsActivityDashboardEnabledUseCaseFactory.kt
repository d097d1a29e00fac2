/*
 * Dagger factory for IsActivityDashboardEnabledUseCase. get resolves the regulation and
 * GetMeldaLioUseCase providers and passes both to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.activitydashboard.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import build.constants.AppRegulation

public class IsActivityDashboardEnabledUseCaseFactory(
  private val appRegulation: javax.inject.Provider<AppRegulation>,
  private val getMeldaLioUseCase: javax.inject.Provider<GetMeldaLioUseCase>,
) : dagger.internal.Factory<IsActivityDashboardEnabledUseCase> {
  /**
   * Both providers are resolved on every call, in constructor order, so each call returns a new
   * use case.
   */
  public override fun `get`(): IsActivityDashboardEnabledUseCase = newInstance(appRegulation.get(),
      getMeldaLioUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(appRegulation: javax.inject.Provider<AppRegulation>,
        getMeldaLioUseCase: javax.inject.Provider<GetMeldaLioUseCase>):
        IsActivityDashboardEnabledUseCaseFactory = IsActivityDashboardEnabledUseCaseFactory(
        appRegulation, getMeldaLioUseCase)

    // Direct construction path for callers that already hold both dependencies.
    public fun newInstance(appRegulation: AppRegulation,
        getMeldaLioUseCase: GetMeldaLioUseCase): IsActivityDashboardEnabledUseCase =
        IsActivityDashboardEnabledUseCase(appRegulation, getMeldaLioUseCase)
  }
}
