/*
 * Fetches activity dashboard data for a frequency on the injected dispatcher and wraps the outcome
 * in a Result. The remote source's response goes through the mapper into domain data. Any
 * exception other than cancellation becomes an ActivityDashboardError.
 */
package com.jaldavex.feature.activitydashboard.data.repository

import activity.ActivityDashboardData
import activity.ActivityDashboardError
import activity.ActivityDashboardFrequency
import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardMapper
import com.jaldavex.feature.activitydashboard.data.api.SaferGamingActivityRemoteSource
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import dashboard.ActivityDashboardRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class ActivityDashboardRepositoryImpl(
    private val defaultDispatcher: CoroutineDispatcher,
    private val apiClient: SaferGamingActivityRemoteSource,
    private val mapper: ActivityDashboardMapper,
) : ActivityDashboardRepository {

    override suspend fun fetchDashboard(
        frequency: ActivityDashboardFrequency,
    ): Result<ActivityDashboardData, ActivityDashboardError> = withContext(defaultDispatcher) {
        // runCatching wraps both the network call and the mapping. An exception thrown by the
        // mapper therefore also ends up as an error value, usually Unknown.
        runCatching {
            mapper.toDomain(apiClient.fetchActivity(frequency))
        }
            // Cancellation must propagate instead of being turned into an error value
            .onFailure { if (it is CancellationException) throw it }
            .mapError(::mapException)
    }

    /**
     * Only HTTP status 404 and 500 get their own error. Other codes such as 503, and non-HTTP
     * exceptions such as an IOException, map to Unknown.
     */
    private fun mapException(e: Throwable): ActivityDashboardError = when (e) {
        is HttpException -> {
            when (e.code()) {
                404 -> ActivityDashboardError.NotFound
                500 -> ActivityDashboardError.ServerError
                else -> ActivityDashboardError.Unknown
            }
        }
        else -> ActivityDashboardError.Unknown
    }

}
