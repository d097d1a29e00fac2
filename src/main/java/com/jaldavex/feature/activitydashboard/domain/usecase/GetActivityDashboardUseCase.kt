/*
 * Loads the dashboard through the repository and then validates it. Repository errors pass through
 * flatMap unchanged. Successful data is turned into an error if it has no universes, or if any
 * universe's activity list length differs from the count the requested frequency expects.
 */
package com.jaldavex.feature.activitydashboard.domain.usecase

import activity.ActivityDashboardData
import activity.ActivityDashboardError
import activity.ActivityDashboardFrequency
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import dashboard.ActivityDashboardRepository

class GetActivityDashboardUseCase(
    private val repository: ActivityDashboardRepository,
) {

    suspend fun execute(
        frequency: ActivityDashboardFrequency,
    ): Result<ActivityDashboardData, ActivityDashboardError> = repository.fetchDashboard(frequency)
        .flatMap { data ->
            if (data.activityByUniverse.isEmpty()) {
                // The empty map is checked first because all() over no universes returns true and
                // would let the data pass.
                return@flatMap Err(ActivityDashboardError.EmptyActivity)
            }
            // Every universe must hold exactly one entry per period unit of the frequency
            val allHaveExpectedCount = data.activityByUniverse.values.all { universe ->
                universe.activity.size == when (frequency) {
                    ActivityDashboardFrequency.Weekly -> 7
                    // The count is fixed at 30 whatever the calendar month. For Monthly, a
                    // universe with 31 or 28 entries fails the check and the whole result becomes
                    // InvalidActivityCount.
                    ActivityDashboardFrequency.Monthly -> 30
                    ActivityDashboardFrequency.Yearly -> 12
                }
            }
            if (!allHaveExpectedCount) {
                return@flatMap Err(ActivityDashboardError.InvalidActivityCount)
            }
            Ok(data)
        }

    private companion object
}
