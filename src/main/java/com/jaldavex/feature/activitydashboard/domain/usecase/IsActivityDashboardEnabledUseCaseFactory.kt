package com.jaldavex.feature.activitydashboard.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import build.constants.AppRegulation

/**
 * Each get() builds a new use case, reading both inputs at that moment.
 */
public class IsActivityDashboardEnabledUseCaseFactory(
  private val appRegulation: vq0.a_2<AppRegulation>,
  private val getMeldaLioUseCase: vq0.a_2<GetMeldaLioUseCase>,
) : mo0.c_2<IsActivityDashboardEnabledUseCase> {
  public override fun `get`(): IsActivityDashboardEnabledUseCase = newInstance(appRegulation.get(),
      getMeldaLioUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(appRegulation: vq0.a_2<AppRegulation>,
        getMeldaLioUseCase: vq0.a_2<GetMeldaLioUseCase>):
        IsActivityDashboardEnabledUseCaseFactory = IsActivityDashboardEnabledUseCaseFactory(
        appRegulation, getMeldaLioUseCase)

    // Builds the use case directly from an already-resolved regulation and flag use case, without
    // the wrapped inputs.
    public fun newInstance(appRegulation: AppRegulation,
        getMeldaLioUseCase: GetMeldaLioUseCase): IsActivityDashboardEnabledUseCase =
        IsActivityDashboardEnabledUseCase(appRegulation, getMeldaLioUseCase)
  }
}
