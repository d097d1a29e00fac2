/*
 * Builds ActivityDashboardRepositoryImpl instances for Dagger. Each get call pulls a dispatcher, a
 * remote source and a mapper from the stored providers. It passes them to newInstance, which calls
 * the constructor directly.
 */
package com.jaldavex.feature.activitydashboard.data.repository

import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardMapper
import com.jaldavex.feature.activitydashboard.data.api.SaferGamingActivityRemoteSource
import kotlinx.coroutines.CoroutineDispatcher

public class ActivityDashboardRepositoryFactory(
  private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
  private val apiClient: javax.inject.Provider<SaferGamingActivityRemoteSource>,
  private val mapper: javax.inject.Provider<ActivityDashboardMapper>,
) : dagger.internal.Factory<ActivityDashboardRepositoryImpl> {
  /**
   * Resolves the three providers in constructor order on every call and always returns a new
   * repository. Whether the dependencies are shared depends on how those providers are bound.
   */
  public override fun `get`(): ActivityDashboardRepositoryImpl =
      newInstance(defaultDispatcher.get(), apiClient.get(), mapper.get())

  public companion object {
    @JvmStatic
    public fun create(
      defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
      apiClient: javax.inject.Provider<SaferGamingActivityRemoteSource>,
      mapper: javax.inject.Provider<ActivityDashboardMapper>,
    ): ActivityDashboardRepositoryFactory = ActivityDashboardRepositoryFactory(defaultDispatcher,
        apiClient, mapper)

    // Constructs the repository from dependencies that are already resolved, with no providers
    // involved.
    public fun newInstance(
      defaultDispatcher: CoroutineDispatcher,
      apiClient: SaferGamingActivityRemoteSource,
      mapper: ActivityDashboardMapper,
    ): ActivityDashboardRepositoryImpl = ActivityDashboardRepositoryImpl(defaultDispatcher,
        apiClient, mapper)
  }
}
