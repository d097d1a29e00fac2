package dashboard

import activity.ActivityDashboardData
import activity.ActivityDashboardError
import activity.ActivityDashboardFrequency
import com.github.michaelbull.result.Result

/**
 * The user's gambling activity (deposits, withdrawals, wagers and winnings per universe) over one
 * period, from the safer-gaming activity API.
 */
interface ActivityDashboardRepository {
    suspend fun fetchDashboard(
        frequency: ActivityDashboardFrequency,
    ): Result<ActivityDashboardData, ActivityDashboardError>
}
