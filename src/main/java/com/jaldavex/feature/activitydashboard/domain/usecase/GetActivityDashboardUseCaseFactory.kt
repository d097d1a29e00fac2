/*
 * Dagger factory for GetActivityDashboardUseCase. get resolves the repository provider on each
 * call and hands the repository to newInstance, which wraps it in a new use case.
 */
package com.jaldavex.feature.activitydashboard.domain.usecase

import dashboard.ActivityDashboardRepository

public class GetActivityDashboardUseCaseFactory(
  private val repository: javax.inject.Provider<ActivityDashboardRepository>,
) : dagger.internal.Factory<GetActivityDashboardUseCase> {
  public override fun `get`(): GetActivityDashboardUseCase = newInstance(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: javax.inject.Provider<ActivityDashboardRepository>):
        GetActivityDashboardUseCaseFactory = GetActivityDashboardUseCaseFactory(repository)

    // Direct construction path for callers that already hold a repository.
    public fun newInstance(repository: ActivityDashboardRepository): GetActivityDashboardUseCase =
        GetActivityDashboardUseCase(repository)
  }
}
