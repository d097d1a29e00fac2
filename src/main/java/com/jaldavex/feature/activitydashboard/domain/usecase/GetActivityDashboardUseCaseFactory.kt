package com.jaldavex.feature.activitydashboard.domain.usecase

import dashboard.ActivityDashboardRepository

/**
 * Each get() builds a new use case from the repository input's current get() value.
 */
public class GetActivityDashboardUseCaseFactory(
  private val repository: vq0.a_2<ActivityDashboardRepository>,
) : mo0.c_2<GetActivityDashboardUseCase> {
  public override fun `get`(): GetActivityDashboardUseCase = newInstance(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<ActivityDashboardRepository>):
        GetActivityDashboardUseCaseFactory = GetActivityDashboardUseCaseFactory(repository)

    // Builds the use case directly from a resolved repository.
    public fun newInstance(repository: ActivityDashboardRepository): GetActivityDashboardUseCase =
        GetActivityDashboardUseCase(repository)
  }
}
