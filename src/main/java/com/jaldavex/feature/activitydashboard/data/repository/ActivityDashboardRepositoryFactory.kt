package com.jaldavex.feature.activitydashboard.data.repository

import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardMapper
import com.jaldavex.feature.activitydashboard.data.api.SaferGamingActivityRemoteSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each instance keeps the three inputs and calls get() on them only when get() below runs, never
 * at construction.
 */
public class ActivityDashboardRepositoryFactory(
  private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
  private val apiClient: vq0.a_2<SaferGamingActivityRemoteSource>,
  private val mapper: vq0.a_2<ActivityDashboardMapper>,
) : mo0.c_2<ActivityDashboardRepositoryImpl> {
  /**
   * Every call builds a fresh repository, so no instance is shared between callers.
   */
  public override fun `get`(): ActivityDashboardRepositoryImpl =
      newInstance(defaultDispatcher.get(), apiClient.get(), mapper.get())

  public companion object {
    @JvmStatic
    public fun create(
      defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
      apiClient: vq0.a_2<SaferGamingActivityRemoteSource>,
      mapper: vq0.a_2<ActivityDashboardMapper>,
    ): ActivityDashboardRepositoryFactory = ActivityDashboardRepositoryFactory(defaultDispatcher,
        apiClient, mapper)

    // Builds the repository from already-resolved dependencies.
    public fun newInstance(
      defaultDispatcher: CoroutineDispatcher,
      apiClient: SaferGamingActivityRemoteSource,
      mapper: ActivityDashboardMapper,
    ): ActivityDashboardRepositoryImpl = ActivityDashboardRepositoryImpl(defaultDispatcher,
        apiClient, mapper)
  }
}
