/*
 * Fetches dashboard data for a chosen frequency. The Retrofit service is created lazily on first
 * use, and each request runs on the injected IO dispatcher. The frequency enum is turned into the
 * path segment that the API expects.
 */
package com.jaldavex.feature.activitydashboard.data.api

import activity.ActivityDashboardFrequency
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class SaferGamingActivityRemoteSource(
    private val ioDispatcher: CoroutineDispatcher,
    retrofitClient: Retrofit,
) {
    /**
     * Defers retrofit.create until the first fetch. Kotlin's default lazy is synchronized, so
     * concurrent first calls still create the service only once.
     */
    private val apiLazy = lazy { createApi(retrofitClient) }

    private val api: SaferGamingActivityApi
        get() = apiLazy.value

    suspend fun fetchActivity(
        frequency: ActivityDashboardFrequency,
    ): ActivityDashboardDataDto =
        withContext(ioDispatcher) {
            api.getActivity(
                frequency = frequency.toPathSegment(),
            )
        }

    /**
     * For example, Monthly becomes "monthly", so the request path is
     * v1/me/safer-gaming-activity/monthly.
     */
    private fun ActivityDashboardFrequency.toPathSegment(): String =
        when (this) {
            ActivityDashboardFrequency.Weekly -> "weekly"
            ActivityDashboardFrequency.Monthly -> "monthly"
            ActivityDashboardFrequency.Yearly -> "yearly"
        }

    private companion object {
        private fun createApi(retrofitClient: Retrofit) =
            retrofitClient.create(SaferGamingActivityApi::class.java)
    }
}
